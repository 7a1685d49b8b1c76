/*
 * Declares the Hilt entry point installed in the activity component for VIPSubscriptionActivity,
 * exposing a no-argument inject().
 */
package com.britefen.user.ui.buyProduct;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VIPSubscriptionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface VIPSubscriptionActivity_GeneratedInjector {
  void inject();
}
