/*
 * Entry point on the fragment component. Hilt_SplashFragment casts its generated component to this
 * type and calls inject on attach.
 */
package com.britefen.ad.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SplashFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SplashFragment_GeneratedInjector {
  void inject(SplashFragment fragmentSplash);
}
