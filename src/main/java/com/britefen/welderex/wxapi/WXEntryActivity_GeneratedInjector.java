/*
 * Entry point interface, installed in ActivityComponent and tied to WXEntryActivity by
 * OriginatingElement, through which that activity's members are injected.
 */
package com.britefen.welderex.wxapi;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = WXEntryActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WXEntryActivity_GeneratedInjector {
   void injectWXEntryActivity(WXEntryActivity activity);
}
