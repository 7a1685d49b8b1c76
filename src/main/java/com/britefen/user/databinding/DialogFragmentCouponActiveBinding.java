/*
 * Holds a root ConstraintLayout and the coupon label TextView for a dialog layout, and getRoot
 * returns the ConstraintLayout that was given to the constructor.
 */
package com.britefen.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogFragmentCouponActiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView couponLabel;

  /**
   * Both views are stored exactly as passed, and the annotations expect callers to supply non-null
   * references.
   */
  public DialogFragmentCouponActiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView couponLabel) {
    this.rootView = rootView;
    this.couponLabel = couponLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
