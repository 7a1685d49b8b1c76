/*
 * Provides typed references for the splash_ad_show layout: a ConstraintLayout root, an
 * AppCompatImageView and a FrameLayout container. inflate builds the views and defers to bind,
 * which finds both children by id once and stores them in final fields.
 */
package com.britefen.welderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.britefen.welderex.R;

/** Binding of layout splash_ad_show. */
public final class SplashAdShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * A plain FrameLayout, so any content shown in it at runtime is added by callers. This binding
   * only hands out the container.
   */
  @NonNull
  public final FrameLayout splashAdContainer;

  private SplashAdShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull FrameLayout splashAdContainer) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.splashAdContainer = splashAdContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashAdShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashAdShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash_ad_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashAdShowBinding bind(@NonNull View rootView) {
    // The cast requires the layout's root to be a ConstraintLayout; any other root throws
    // ClassCastException.
    return new SplashAdShowBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.imageView), rootView.findViewById(R.id.splashAdContainer));
  }
}
