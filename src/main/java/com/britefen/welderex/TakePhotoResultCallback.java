/*
 * Handles the camera capture result: it logs the success flag and, on success, sends the photo Uri
 * held by the activity to the view model.
 */
package com.britefen.welderex;

import logging.Logger;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

public final class TakePhotoResultCallback implements ActivityResultCallback<Boolean> {
  public final MainActivity activity;

  public TakePhotoResultCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onActivityResult(Boolean p0) {
    MainActivity activity = this.activity;
    Boolean success = (Boolean) p0;
    Logger logger = Logger.INSTANCE;
    logger.tag("MainActivity");
    logger.debug("take photo result is " + success);
    // success is unboxed here, so a null result would throw NullPointerException.
    if (success) {
      Uri photoUri = activity.getPhotoUri();
      // If the activity holds no photo Uri, a successful capture is dropped without any message.
      if (photoUri != null) {
        activity.getViewModel().dispatchGetImageUri(photoUri);
      }
    }
  }
}
