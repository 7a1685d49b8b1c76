/*
 * Entry point on the singleton component. Hilt_WeldeRexApplication casts its generated component
 * to this type and calls inject from onCreate.
 */
package com.britefen.welderex;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WeldeRexApplication.class
)
@InstallIn(SingletonComponent.class)
@GeneratedEntryPoint
public interface WeldeRexApplication_GeneratedInjector {
  void inject(WeldeRexApplication weldeRexApplication);
}
