/*
 * Entry point interface, installed in ActivityComponent and tied to WXPayEntryActivity by
 * OriginatingElement, through which that activity's members are injected.
 */
package com.britefen.welderex.wxapi;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = WXPayEntryActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WXPayEntryActivity_GeneratedInjector {
   void injectWXPayEntryActivity(WXPayEntryActivity activity);
}
