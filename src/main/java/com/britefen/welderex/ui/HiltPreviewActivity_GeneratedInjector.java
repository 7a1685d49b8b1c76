/*
 * Hilt entry point installed in the activity component; casting that component to this interface
 * exposes the injection method named for the preview activity.
 */
package com.britefen.welderex.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HiltPreviewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface HiltPreviewActivity_GeneratedInjector {
  void injectHiltPreviewActivity();
}
