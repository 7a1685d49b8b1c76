/*
 * Handles the result of the image-picking activity. On success the chosen Uri is sent to the view
 * model; if no Uri came back, a toast is shown.
 */
package com.britefen.welderex;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import ui.ToastKt;

// 选择照片回调
public final class MainActivityResultCallback implements ActivityResultCallback<ActivityResult> {
  public final MainActivity activity;

  public MainActivityResultCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onActivityResult(ActivityResult p0) {
    MainActivity activity = this.activity;
    ActivityResult result = (ActivityResult) p0;
    // -1 is Activity.RESULT_OK; a cancelled or failed pick is ignored without any message.
    if (result.getResultCode() == -1) {
      Intent data = result.getData();
      Uri uri;
      if (data != null) {
        uri = data.getData();
      } else {
        uri = null;
      }
      // Reached both when the Intent is null and when the Intent carries no data Uri.
      if (uri == null) {
        String message = activity.getString(R.string.no_image_selected);
        ToastKt.showToast(activity, message);
      } else {
        activity.getViewModel().dispatchGetImageUri(uri);
      }
    }
  }
}
