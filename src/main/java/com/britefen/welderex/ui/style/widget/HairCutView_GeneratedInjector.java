/*
 * Entry point installed in the view component; Hilt_HairCutView.inject() casts its component to
 * this type to inject HairCutView.
 */
package com.britefen.welderex.ui.style.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HairCutView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface HairCutView_GeneratedInjector {
  void inject(HairCutView hairCutView);
}
