/*
 * Keeps direct references to the text views of one widget_coupon_countown_layout tree: a
 * description plus separate hour, minute, second and millisecond fields. inflate builds the tree
 * and passes its root to bind, whose constructor resolves each child by id once. getRoot returns
 * the root unchanged.
 */
package com.britefen.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britefen.user.R;

/** Binding of layout widget_coupon_countown_layout. */
public final class WidgetCouponCountownLayoutBinding implements ViewBinding {
  /**
   * Typed only as View, so bind accepts a root of any class; no cast here checks what kind of
   * layout the root is.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final TextView minuteText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView millisecondText;

  private WidgetCouponCountownLayoutBinding(@NonNull View rootView) {
    this.rootView = (View) rootView;
    this.descriptionText = rootView.findViewById(R.id.descriptionText);
    this.hourText = rootView.findViewById(R.id.hourText);
    this.minuteText = rootView.findViewById(R.id.minuteText);
    this.secondText = rootView.findViewById(R.id.secondText);
    this.millisecondText = rootView.findViewById(R.id.millisecondText);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCouponCountownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCouponCountownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets the parent supply layout params, and addView below
    // attaches the root when asked; that step cannot work with a null parent and attachToParent
    // true.
    View root = inflater.inflate(R.layout.widget_coupon_countown_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCouponCountownLayoutBinding bind(@NonNull View rootView) {
    return new WidgetCouponCountownLayoutBinding(rootView);
  }
}
