/*
 * Binds the vip subscription layout, whose root view is a MyFrameLayout that serves as both
 * rootView and contentLayout. Both inflate overloads end in bind, which casts the given view, so a
 * root that is not a MyFrameLayout throws ClassCastException.
 */
package com.britefen.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britefen.user.R;
import com.britefen.user.ui.widget.MyFrameLayout;

public final class ActivityVipSubscriptionBinding implements ViewBinding {
  @NonNull
  public final MyFrameLayout rootView;

  @NonNull
  public final MyFrameLayout contentLayout;

  public ActivityVipSubscriptionBinding(@NonNull MyFrameLayout rootView,
      @NonNull MyFrameLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params from a container are not applied and the view is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip_subscription, parent, false);
    if (attachToParent) {
      // Attaching here rather than through inflate keeps the inflated root as the bound view, and
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipSubscriptionBinding bind(@NonNull View rootView) {
    // The layout's root is the content layout itself.
    return new ActivityVipSubscriptionBinding((MyFrameLayout) rootView, (MyFrameLayout) rootView);
  }
}
