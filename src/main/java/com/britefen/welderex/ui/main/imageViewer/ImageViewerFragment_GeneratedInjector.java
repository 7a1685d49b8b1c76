/*
 * Hilt entry point installed in the fragment component. Hilt_ImageViewerFragment casts its
 * component to this type and calls inject once on attach.
 */
package com.britefen.welderex.ui.main.imageViewer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ImageViewerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ImageViewerFragment_GeneratedInjector {
  void inject();
}
