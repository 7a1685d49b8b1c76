/*
 * Binds the scale-gesture tips dialog layout, which has a FrameLayout root and a tipsFrame
 * FrameLayout inside it. inflate builds the view tree and hands its root to bind. bind casts the
 * root and looks up tipsFrame by id.
 */
package com.britefen.welderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.britefen.welderex.R;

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

  @NonNull
  public static DialogGuideScaleGestureTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and then adds the view by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_guide_scale_gesture_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideScaleGestureTipsBinding bind(@NonNull View rootView) {
    // The cast throws if the layout root is not a FrameLayout. If the layout lacks a tipsFrame id,
    // the field is null.
    return new DialogGuideScaleGestureTipsBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.tipsFrame));
  }
}
