/*
 * Holds the views of dialog_fragment_bargain: inflate creates the layout and hands its root to
 * bind, whose constructor looks up each view by id once, and getRoot returns the LinearLayout
 * root.
 */
package com.britefen.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britefen.user.R;

/** Binding of layout dialog_fragment_bargain. */
public final class DialogFragmentBargainBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because the constructor casts the root to it; binding any other root
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCouponDescription;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvPrice;

  /**
   * clWechat and clAlipay are ConstraintLayout rows, each paired with its own ImageView field,
   * ivWechat and ivAlipay.
   */
  @NonNull
  public final ConstraintLayout clWechat;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ConstraintLayout clAlipay;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ConstraintLayout clConfirm;

  /**
   * Private, so instances come only from bind and every field is set from the same root view.
   */
  private DialogFragmentBargainBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    this.ivClose = rootView.findViewById(R.id.ivClose);
    this.title = rootView.findViewById(R.id.title);
    this.tvCouponDescription = rootView.findViewById(R.id.tvCouponDescription);
    this.tvCoupon = rootView.findViewById(R.id.tvCoupon);
    this.tvPrice = rootView.findViewById(R.id.tvPrice);
    this.clWechat = rootView.findViewById(R.id.clWechat);
    this.ivWechat = rootView.findViewById(R.id.ivWechat);
    this.clAlipay = rootView.findViewById(R.id.clAlipay);
    this.ivAlipay = rootView.findViewById(R.id.ivAlipay);
    this.clConfirm = rootView.findViewById(R.id.clConfirm);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentBargainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false so parent only supplies layout params; the
   * root is then added by hand when asked.
   */
  @NonNull
  public static DialogFragmentBargainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_bargain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated view whose root matches this layout; it does not inflate
   * anything.
   */
  @NonNull
  public static DialogFragmentBargainBinding bind(@NonNull View rootView) {
    return new DialogFragmentBargainBinding(rootView);
  }
}
