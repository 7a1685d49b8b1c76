/*
 * Declares the Hilt fragment-component entry point that Hilt_VIPSubscriptionFragment casts its
 * component to before calling inject().
 */
package com.britefen.user.ui.buyProduct;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VIPSubscriptionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VIPSubscriptionFragment_GeneratedInjector {
  void inject();
}
