/*
 * Injects the splash activity's fields when its context becomes available, through the activity's
 * component cast to SplashAdShowActivity_GeneratedInjector.
 */
package com.britefen.ad;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SplashAdShowActivityContextListener implements OnContextAvailableListener {
  public final Hilt_SplashAdShowActivity activity;

  public SplashAdShowActivityContextListener(Hilt_SplashAdShowActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_SplashAdShowActivity activity = this.activity;
    // Inject the activity only once
    if (!activity.injected) {
      // The flag is set before injecting, so a second context callback skips the work; the cast
      // needs the activity to be a SplashAdShowActivity.
      activity.injected = true;
      ((SplashAdShowActivity_GeneratedInjector) activity.generatedComponent()).inject((SplashAdShowActivity) activity);
    }
  }
}
