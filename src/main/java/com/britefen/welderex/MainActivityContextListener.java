/*
 * Runs field injection for the main activity once its context becomes available, and uses the
 * activity's injected flag so a repeated callback does nothing.
 */
package com.britefen.welderex;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MainActivityContextListener implements OnContextAvailableListener {
  public final Hilt_MainActivity activity;

  public MainActivityContextListener(Hilt_MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_MainActivity activity = this.activity;
    // Inject the activity only once
    if (!activity.injected) {
      // The flag is set before inject() runs, so a context callback that arrives during injection
      // finds it true and skips.
      activity.injected = true;
      ((MainActivity_GeneratedInjector) activity.generatedComponent()).inject((MainActivity) activity);
    }
  }
}
