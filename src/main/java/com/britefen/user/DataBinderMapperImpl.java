/*
 * Maps this module's layout resource ids and view tags to their generated data binding classes for
 * the androidx data binding runtime. A layout id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a small positive local code. The single-view getDataBinder
 * switches on that code, checks the root view's tag and constructs the matching binding.
 * getLayoutId runs the other way, from tag string to layout id, through InnerLayoutIdLookup.
 * collectDependencies names the other mappers for layouts outside these tables, and all tables are
 * static and filled once when the class initializes.
 */
package com.britefen.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.britefen.user.databinding.ActivityVipSubscriptionBinding;
import com.britefen.user.databinding.DialogSubscribeBinding;
import com.britefen.user.databinding.FragmentBuyProductDialogStyleBinding;
import com.britefen.user.databinding.FragmentNewVipSubscriptionBinding;
import com.britefen.user.databinding.FragmentVipSubscriptionBinding;
import com.britefen.user.databinding.FragmentWechatLoginDialogBinding;
import com.britefen.user.databinding.WidgetBuyButtonBinding;
import com.britefen.user.databinding.WidgetFeatureViewBinding;
import com.britefen.user.databinding.WidgetNewProductByTimeBinding;
import com.britefen.user.databinding.WidgetProductByTimeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 10 and must stay positive and unique, because SparseIntArray.get
   * returns 0 for an unknown key and getDataBinder treats 0 as "not this module". Adding a layout
   * needs a code here, a put in the static block, a switch case and an InnerLayoutIdLookup entry.
   */
  private static final int LAYOUT_ACTIVITYVIPSUBSCRIPTION = 1;

  private static final int LAYOUT_DIALOGSUBSCRIBE = 2;

  private static final int LAYOUT_FRAGMENTBUYPRODUCTDIALOGSTYLE = 3;

  private static final int LAYOUT_FRAGMENTNEWVIPSUBSCRIPTION = 4;

  private static final int LAYOUT_FRAGMENTVIPSUBSCRIPTION = 5;

  private static final int LAYOUT_FRAGMENTWECHATLOGINDIALOG = 6;

  private static final int LAYOUT_WIDGETBUYBUTTON = 7;

  private static final int LAYOUT_WIDGETFEATUREVIEW = 8;

  private static final int LAYOUT_WIDGETNEWPRODUCTBYTIME = 9;

  private static final int LAYOUT_WIDGETPRODUCTBYTIME = 10;

  /**
   * Keyed by R.layout id and valued by the local code, sized for the ten layouts. It is declared
   * before the static block because Java runs static initializers in text order, so the map exists
   * when the puts run.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Example: R.layout.dialog_subscribe is stored with code 2, which later selects the
    // LAYOUT_DIALOGSUBSCRIBE case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_subscription, LAYOUT_ACTIVITYVIPSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subscribe, LAYOUT_DIALOGSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_product_dialog_style, LAYOUT_FRAGMENTBUYPRODUCTDIALOGSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_vip_subscription, LAYOUT_FRAGMENTNEWVIPSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_subscription, LAYOUT_FRAGMENTVIPSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wechat_login_dialog, LAYOUT_FRAGMENTWECHATLOGINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_buy_button, LAYOUT_WIDGETBUYBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_feature_view, LAYOUT_WIDGETFEATUREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_new_product_by_time_, LAYOUT_WIDGETNEWPRODUCTBYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_product_by_time_, LAYOUT_WIDGETPRODUCTBYTIME);
  }

  /**
   * Builds the binding for one root view. The layout id must be in the lookup, the view must carry
   * a tag, and the tag must equal "layout/<layout name>_0". Example: R.layout.dialog_subscribe
   * gives code 2. A view tagged "layout/dialog_subscribe_0" then yields a new
   * DialogSubscribeBinding, and any other tag throws IllegalArgumentException quoting the received
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id this module does not list comes back as 0, which skips the block and ends at return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag fails the same way for every layout here, before the switch picks a case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default case, so a code that was put into the lookup but given no case would
      // fall through to return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYVIPSUBSCRIPTION: {
          if ("layout/activity_vip_subscription_0".equals(tag)) {
            return new ActivityVipSubscriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUBSCRIBE: {
          if ("layout/dialog_subscribe_0".equals(tag)) {
            return new DialogSubscribeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_subscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUYPRODUCTDIALOGSTYLE: {
          if ("layout/fragment_buy_product_dialog_style_0".equals(tag)) {
            return new FragmentBuyProductDialogStyleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy_product_dialog_style is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWVIPSUBSCRIPTION: {
          if ("layout/fragment_new_vip_subscription_0".equals(tag)) {
            return new FragmentNewVipSubscriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_vip_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIPSUBSCRIPTION: {
          if ("layout/fragment_vip_subscription_0".equals(tag)) {
            return new FragmentVipSubscriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWECHATLOGINDIALOG: {
          if ("layout/fragment_wechat_login_dialog_0".equals(tag)) {
            return new FragmentWechatLoginDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wechat_login_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETBUYBUTTON: {
          if ("layout/widget_buy_button_0".equals(tag)) {
            return new WidgetBuyButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_buy_button is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETFEATUREVIEW: {
          if ("layout/widget_feature_view_0".equals(tag)) {
            return new WidgetFeatureViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_feature_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETNEWPRODUCTBYTIME: {
          // The layout name itself ends in an underscore, so appending "_0" gives two underscores
          // before the 0.
          if ("layout/widget_new_product_by_time__0".equals(tag)) {
            return new WidgetNewProductByTimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_new_product_by_time_ is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETPRODUCTBYTIME: {
          if ("layout/widget_product_by_time__0".equals(tag)) {
            return new WidgetProductByTimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_product_by_time_ is invalid. Received: " + tag);
        }
      }
    }
    // Returned for layout ids outside this module's table, meaning this mapper builds no binding
    // for them.
    return null;
  }

  /**
   * Handles layouts bound from several root views. A null or empty array returns null before any
   * lookup. For this module's layouts only the first view's tag is checked for null, and no case
   * builds a binding, so the method returns null whenever it does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a tag string back into an R.layout id through InnerLayoutIdLookup. Null or unknown tags
   * give 0: "layout/widget_buy_button_0" gives R.layout.widget_buy_button, while "layout/other_0"
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is registered, as "_all". SparseArray.get returns null for any other id, and that
   * null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call holding the two mappers this one depends on. The initial
   * capacity matches the two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.solveno.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable names keyed by id, sized for one entry, and holding only the catch-all name
   * at 0.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag string to R.layout id, the inverse of the tag checks in getDataBinder. Each key must match
   * its case string exactly, or getLayoutId and getDataBinder will disagree about the same layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_vip_subscription_0", R.layout.activity_vip_subscription);
      sKeys.put("layout/dialog_subscribe_0", R.layout.dialog_subscribe);
      sKeys.put("layout/fragment_buy_product_dialog_style_0", R.layout.fragment_buy_product_dialog_style);
      sKeys.put("layout/fragment_new_vip_subscription_0", R.layout.fragment_new_vip_subscription);
      sKeys.put("layout/fragment_vip_subscription_0", R.layout.fragment_vip_subscription);
      sKeys.put("layout/fragment_wechat_login_dialog_0", R.layout.fragment_wechat_login_dialog);
      sKeys.put("layout/widget_buy_button_0", R.layout.widget_buy_button);
      sKeys.put("layout/widget_feature_view_0", R.layout.widget_feature_view);
      sKeys.put("layout/widget_new_product_by_time__0", R.layout.widget_new_product_by_time_);
      sKeys.put("layout/widget_product_by_time__0", R.layout.widget_product_by_time_);
    }
  }
}
