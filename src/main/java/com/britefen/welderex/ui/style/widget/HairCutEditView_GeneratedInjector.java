/*
 * Entry point installed in the view component, declaring the inject method that fills
 * HairCutEditView's injected members.
 */
package com.britefen.welderex.ui.style.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HairCutEditView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface HairCutEditView_GeneratedInjector {
  void inject(HairCutEditView hairCutEditView);
}
