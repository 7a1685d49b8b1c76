/*
 * Maps this app module's fifteen layout resource ids and view tags to their generated data binding
 * classes for the androidx data binding runtime. getDataBinder translates an R.layout id through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local code from 1 to 15. It then checks the root view's tag
 * against the expected "layout/<name>_0" string and constructs the matching binding. getLayoutId
 * goes the other way, from tag to R.layout id, through InnerLayoutIdLookup. collectDependencies
 * lists five further mappers, including the com.britefen.user one, for layouts these tables do not
 * hold.
 */
package com.britefen.welderex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.britefen.welderex.databinding.DialogConfirmBinding;
import com.britefen.welderex.databinding.DialogGuideScaleGestureTipsBinding;
import com.britefen.welderex.databinding.DialogGuideTakePhotoTipsBinding;
import com.britefen.welderex.databinding.DialogSelectPhotoBinding;
import com.britefen.welderex.databinding.DialogTipsBinding;
import com.britefen.welderex.databinding.DialogUnlockMenuBinding;
import com.britefen.welderex.databinding.FeedbackFragmentBinding;
import com.britefen.welderex.databinding.FragmentHairStyleBinding;
import com.britefen.welderex.databinding.FragmentMainDetailBinding;
import com.britefen.welderex.databinding.MainActivityBinding;
import com.britefen.welderex.databinding.MainFragmentBinding;
import com.britefen.welderex.databinding.PhotoSampleDialogBinding;
import com.britefen.welderex.databinding.SettingFragmentBinding;
import com.britefen.welderex.databinding.SexChooseWidgetBinding;
import com.britefen.welderex.databinding.WidgetHairCutSelectBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 15 and must stay positive and unique. SparseIntArray.get returns 0
   * for a missing key, and getDataBinder reads 0 as a layout this module does not own. A new
   * layout needs a new code here, a put in the static block, a switch case and an
   * InnerLayoutIdLookup entry, all kept in step.
   */
  private static final int LAYOUT_DIALOGCONFIRM = 1;

  private static final int LAYOUT_DIALOGGUIDESCALEGESTURETIPS = 2;

  private static final int LAYOUT_DIALOGGUIDETAKEPHOTOTIPS = 3;

  private static final int LAYOUT_DIALOGSELECTPHOTO = 4;

  private static final int LAYOUT_DIALOGTIPS = 5;

  private static final int LAYOUT_DIALOGUNLOCKMENU = 6;

  private static final int LAYOUT_FEEDBACKFRAGMENT = 7;

  private static final int LAYOUT_FRAGMENTHAIRSTYLE = 8;

  private static final int LAYOUT_FRAGMENTMAINDETAIL = 9;

  private static final int LAYOUT_MAINACTIVITY = 10;

  private static final int LAYOUT_MAINFRAGMENT = 11;

  private static final int LAYOUT_PHOTOSAMPLEDIALOG = 12;

  private static final int LAYOUT_SETTINGFRAGMENT = 13;

  private static final int LAYOUT_SEXCHOOSEWIDGET = 14;

  private static final int LAYOUT_WIDGETHAIRCUTSELECT = 15;

  /**
   * Keyed by R.layout id and valued by local code, sized for fifteen entries. It is declared above
   * the static block because static initializers run in text order, so the map exists before the
   * puts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Example: R.layout.main_activity is stored with code 10, so a later lookup of that id lands
    // in the LAYOUT_MAINACTIVITY case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guide_scale_gesture_tips, LAYOUT_DIALOGGUIDESCALEGESTURETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guide_take_photo_tips, LAYOUT_DIALOGGUIDETAKEPHOTOTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_photo, LAYOUT_DIALOGSELECTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tips, LAYOUT_DIALOGTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unlock_menu, LAYOUT_DIALOGUNLOCKMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_fragment, LAYOUT_FEEDBACKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hair_style, LAYOUT_FRAGMENTHAIRSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_detail, LAYOUT_FRAGMENTMAINDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment, LAYOUT_MAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_sample_dialog, LAYOUT_PHOTOSAMPLEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_fragment, LAYOUT_SETTINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sex_choose_widget, LAYOUT_SEXCHOOSEWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_hair_cut_select, LAYOUT_WIDGETHAIRCUTSELECT);
  }

  /**
   * Builds the binding for a single root view in three steps. It translates the layout id to a
   * local code, requires a non-null tag on the view, and requires that tag to equal
   * "layout/<layout name>_0". Example: R.layout.feedback_fragment gives code 7, and a view tagged
   * "layout/feedback_fragment_0" yields a new FeedbackFragmentBinding. A view tagged
   * "layout/setting_fragment_0" passed with that same id throws IllegalArgumentException quoting
   * the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Ids belonging to other modules are absent, so get returns 0 and the method ends at return
    // null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The null-tag check runs before the switch, so it applies to every layout of this module
      // alike.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default case, so a code added to the lookup without a matching case would fall
      // through to return null.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCONFIRM: {
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new DialogConfirmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGUIDESCALEGESTURETIPS: {
          if ("layout/dialog_guide_scale_gesture_tips_0".equals(tag)) {
            return new DialogGuideScaleGestureTipsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_guide_scale_gesture_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGUIDETAKEPHOTOTIPS: {
          if ("layout/dialog_guide_take_photo_tips_0".equals(tag)) {
            return new DialogGuideTakePhotoTipsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_guide_take_photo_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTPHOTO: {
          if ("layout/dialog_select_photo_0".equals(tag)) {
            return new DialogSelectPhotoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIPS: {
          if ("layout/dialog_tips_0".equals(tag)) {
            return new DialogTipsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNLOCKMENU: {
          if ("layout/dialog_unlock_menu_0".equals(tag)) {
            return new DialogUnlockMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unlock_menu is invalid. Received: " + tag);
        }
        // Each expected tag is the layout file name between "layout/" and "_0", matching the key
        // stored for it in InnerLayoutIdLookup.
        case  LAYOUT_FEEDBACKFRAGMENT: {
          if ("layout/feedback_fragment_0".equals(tag)) {
            return new FeedbackFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHAIRSTYLE: {
          if ("layout/fragment_hair_style_0".equals(tag)) {
            return new FragmentHairStyleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hair_style is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINDETAIL: {
          if ("layout/fragment_main_detail_0".equals(tag)) {
            return new FragmentMainDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/main_activity_0".equals(tag)) {
            return new MainActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENT: {
          if ("layout/main_fragment_0".equals(tag)) {
            return new MainFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOTOSAMPLEDIALOG: {
          if ("layout/photo_sample_dialog_0".equals(tag)) {
            return new PhotoSampleDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_sample_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGFRAGMENT: {
          if ("layout/setting_fragment_0".equals(tag)) {
            return new SettingFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEXCHOOSEWIDGET: {
          if ("layout/sex_choose_widget_0".equals(tag)) {
            return new SexChooseWidgetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sex_choose_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETHAIRCUTSELECT: {
          if ("layout/widget_hair_cut_select_0".equals(tag)) {
            return new WidgetHairCutSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_hair_cut_select is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside this module's table, telling the caller no binding is
    // built here.
    return null;
  }

  /**
   * Handles layouts bound from several root views. A null or empty array returns null before any
   * lookup. For this module's layouts only the first view's tag is checked for null, and no case
   * constructs a binding, so the method returns null whenever it does not throw.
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
   * Looks the tag string up in InnerLayoutIdLookup and returns the R.layout id. Null or unknown
   * tags give 0: "layout/dialog_tips_0" gives R.layout.dialog_tips, while a tag from another
   * module's layout gives 0 here.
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
   * Only id 0 is registered, as "_all". SparseArray.get returns null for every other id, and that
   * null is passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call naming the five mappers this module depends on, with the
   * initial capacity matching the five adds. The com.britefen.user entry is the mapper that holds
   * the subscription and login layouts, so those are not repeated in this class's tables.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.solveno.common.DataBinderMapperImpl());
    result.add(new com.britefen.ad.DataBinderMapperImpl());
    result.add(new com.britefen.user.DataBinderMapperImpl());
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
   * Tag string to R.layout id, the inverse of the tag checks in getDataBinder. Each of the fifteen
   * keys must match its case string character for character, or getLayoutId and getDataBinder will
   * disagree about the same layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
      sKeys.put("layout/dialog_guide_scale_gesture_tips_0", R.layout.dialog_guide_scale_gesture_tips);
      sKeys.put("layout/dialog_guide_take_photo_tips_0", R.layout.dialog_guide_take_photo_tips);
      sKeys.put("layout/dialog_select_photo_0", R.layout.dialog_select_photo);
      sKeys.put("layout/dialog_tips_0", R.layout.dialog_tips);
      sKeys.put("layout/dialog_unlock_menu_0", R.layout.dialog_unlock_menu);
      sKeys.put("layout/feedback_fragment_0", R.layout.feedback_fragment);
      sKeys.put("layout/fragment_hair_style_0", R.layout.fragment_hair_style);
      sKeys.put("layout/fragment_main_detail_0", R.layout.fragment_main_detail);
      sKeys.put("layout/main_activity_0", R.layout.main_activity);
      sKeys.put("layout/main_fragment_0", R.layout.main_fragment);
      sKeys.put("layout/photo_sample_dialog_0", R.layout.photo_sample_dialog);
      sKeys.put("layout/setting_fragment_0", R.layout.setting_fragment);
      sKeys.put("layout/sex_choose_widget_0", R.layout.sex_choose_widget);
      sKeys.put("layout/widget_hair_cut_select_0", R.layout.widget_hair_cut_select);
    }
  }
}
