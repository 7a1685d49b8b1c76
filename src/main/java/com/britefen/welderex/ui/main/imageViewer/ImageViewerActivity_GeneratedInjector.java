/*
 * Hilt entry point installed in the activity component; its no-argument inject method is the image
 * viewer activity's injection hook.
 */
package com.britefen.welderex.ui.main.imageViewer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ImageViewerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ImageViewerActivity_GeneratedInjector {
  void inject();
}
