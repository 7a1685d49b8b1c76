/*
 * Entry point in the activity component; the activity's context listener casts the component to it
 * and calls inject once.
 */
package com.britefen.ad;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SplashAdShowActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface SplashAdShowActivity_GeneratedInjector {
  void inject(SplashAdShowActivity splashAdShowActivity);
}
