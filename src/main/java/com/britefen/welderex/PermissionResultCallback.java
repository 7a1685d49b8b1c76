/*
 * Handles the camera permission result: hides the permission request view, then opens the camera
 * if permission was granted, or shows a denial toast.
 */
package com.britefen.welderex;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.britefen.welderex.databinding.MainActivityBinding;

import ui.ToastKt;

public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
  public final MainActivity activity;

  public PermissionResultCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onActivityResult(Boolean p0) {
    MainActivity activity = this.activity;
    boolean granted = (Boolean) p0;
    MainActivityBinding binding = activity.binding;
    // binding is a late-initialized property; the helper always throws, so throw null is never
    // reached and only satisfies the compiler.
    if (binding == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    View requestPermission = binding.requestPermission;
    // 8 is View.GONE, so the request view is hidden whether or not permission was granted.
    requestPermission.setVisibility(8);
    if (granted) {
      activity.launchCamera();
    } else {
      ToastKt.showToast(activity, R.string.camera_permission_denied);
    }
  }
}
