package com.britefen.welderex.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root FrameLayout and the inner tips frame. getRoot returns the outer root, not the
 * tips frame.
 */
public final class DialogGuideScaleGestureTipsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout tipsFrame;

  public DialogGuideScaleGestureTipsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout tipsFrame) {
    this.rootView = rootView;
    this.tipsFrame = tipsFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
