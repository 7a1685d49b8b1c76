/*
 * Handles the result of a multi-permission request for reading images. It hides the request view,
 * logs the grant map, then either launches the gallery picker or shows a denial toast.
 */
package com.britefen.welderex;

import logging.Logger;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.britefen.welderex.databinding.MainActivityBinding;

import java.util.Map;

import ui.ToastKt;

public final class PickImageResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
  public final MainActivity activity;

  public PickImageResultCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onActivityResult(Map<String, Boolean> p0) {
    MainActivity activity = this.activity;
    // The per-permission map is only logged. The decision below re-checks
    // checkHasPermissionToReadImageCompat(), so a partial grant is judged by that method alone.
    Map map = (Map) p0;
    MainActivityBinding binding = activity.binding;
    // binding is a late-initialized property; the helper always throws, so throw null only
    // satisfies the compiler.
    if (binding == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    View requestPermission = binding.requestPermission;
    // 8 is View.GONE; the view is hidden before the decision, so it also disappears when access is
    // denied.
    requestPermission.setVisibility(8);
    Logger logger = Logger.INSTANCE;
    logger.tag("MainActivity");
    logger.debug("on permission result " + map);
    if (activity.checkHasPermissionToReadImageCompat()) {
      // The PICK Intent targets external image storage, and its result goes to the activity's
      // pick-image launcher.
      activity.getPickImageLauncher().launch(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    } else {
      String message = activity.getString(R.string.read_image_permission_denied);
      ToastKt.showToast(activity, message);
    }
  }
}
