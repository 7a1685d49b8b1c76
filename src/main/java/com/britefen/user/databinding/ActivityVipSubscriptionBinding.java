package com.britefen.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britefen.user.ui.widget.MyFrameLayout;

/**
 * View binding that holds a root layout and a separate content layout. Both are final and set once
 * by the constructor.
 */
public final class ActivityVipSubscriptionBinding implements ViewBinding {
  @NonNull
  public final MyFrameLayout rootView;

  @NonNull
  public final MyFrameLayout contentLayout;

  public ActivityVipSubscriptionBinding(@NonNull MyFrameLayout rootView,
      @NonNull MyFrameLayout contentLayout) {
    // rootView is the value getRoot returns, and contentLayout is kept as its own reference.
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
