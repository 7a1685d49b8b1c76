/*
 * Gives the new subscription screen typed access to its views: inflate builds
 * fragment_new_vip_subscription, bind wraps the root, and the constructor fills every field with
 * one findViewById each.
 */
package com.britefen.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import com.britefen.user.ui.widget.CouponCountdownView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britefen.user.R;

/** Binding of layout fragment_new_vip_subscription. */
public final class FragmentNewVipSubscriptionBinding implements ViewBinding {
  /**
   * The constructor casts the root to ConstraintLayout, so bind accepts only this layout's root
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout topBar;

  @NonNull
  public final ImageView closeButton;

  /**
   * Only the list container is bound; individual product views have no fields and must be reached
   * through its children.
   */
  @NonNull
  public final LinearLayoutCompat productList;

  /**
   * Each field's type must match its view's class in the layout, or the assignment fails with
   * ClassCastException; this one is the custom CouponCountdownView.
   */
  @NonNull
  public final CouponCountdownView couponDescriptionContainer;

  @NonNull
  public final ImageView couponArrow;

  @NonNull
  public final LinearLayout featureContainer;

  @NonNull
  public final LinearLayout descriptionContainer;

  /**
   * Each payment option has two fields, a FrameLayout and an ImageView: wechatLayout with
   * wechatButton, alipayLayout with alipayButton.
   */
  @NonNull
  public final FrameLayout wechatLayout;

  @NonNull
  public final ImageView wechatButton;

  @NonNull
  public final FrameLayout alipayLayout;

  @NonNull
  public final ImageView alipayButton;

  /**
   * Plain TextViews; any styling spans come with the text set on them, not from the binding.
   */
  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView contactUsDescription;

  @NonNull
  public final TextView buyDescription;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final FrameLayout buyLayout;

  /**
   * The buy button is a LinearLayout, not a Button, so the price texts below are separate fields
   * that are updated on their own.
   */
  @NonNull
  public final LinearLayout buyButton;

  @NonNull
  public final LinearLayout realPriceContainer;

  @NonNull
  public final TextView realPrice;

  @NonNull
  public final TextView oldPriceDescription;

  @NonNull
  public final TextView alreadyBuyDescription;

  /**
   * findViewById searches the whole view tree, so each id resolves however deeply it is nested,
   * and the order of lookups does not matter.
   */
  private FragmentNewVipSubscriptionBinding(@NonNull View rootView) {
    this.rootView = (ConstraintLayout) rootView;
    this.scrollView = rootView.findViewById(R.id.scrollView);
    this.topBar = rootView.findViewById(R.id.topBar);
    this.closeButton = rootView.findViewById(R.id.closeButton);
    this.productList = rootView.findViewById(R.id.productList);
    this.couponDescriptionContainer = rootView.findViewById(R.id.couponDescriptionContainer);
    this.couponArrow = rootView.findViewById(R.id.couponArrow);
    this.featureContainer = rootView.findViewById(R.id.featureContainer);
    this.descriptionContainer = rootView.findViewById(R.id.descriptionContainer);
    this.wechatLayout = rootView.findViewById(R.id.wechatLayout);
    this.wechatButton = rootView.findViewById(R.id.wechatButton);
    this.alipayLayout = rootView.findViewById(R.id.alipayLayout);
    this.alipayButton = rootView.findViewById(R.id.alipayButton);
    this.linkText = rootView.findViewById(R.id.linkText);
    this.contactUsDescription = rootView.findViewById(R.id.contactUsDescription);
    this.buyDescription = rootView.findViewById(R.id.buyDescription);
    this.agreementText = rootView.findViewById(R.id.agreementText);
    this.tipsText = rootView.findViewById(R.id.tipsText);
    this.noteText = rootView.findViewById(R.id.noteText);
    this.buyLayout = rootView.findViewById(R.id.buyLayout);
    this.buyButton = rootView.findViewById(R.id.buyButton);
    this.realPriceContainer = rootView.findViewById(R.id.realPriceContainer);
    this.realPrice = rootView.findViewById(R.id.realPrice);
    this.oldPriceDescription = rootView.findViewById(R.id.oldPriceDescription);
    this.alreadyBuyDescription = rootView.findViewById(R.id.alreadyBuyDescription);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attach, so the root has no parent layout params.
   */
  @NonNull
  public static FragmentNewVipSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewVipSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only lends layout params; attaching happens afterwards and
    // only on request.
    View root = inflater.inflate(R.layout.fragment_new_vip_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewVipSubscriptionBinding bind(@NonNull View rootView) {
    return new FragmentNewVipSubscriptionBinding(rootView);
  }
}
