/*
 * Entry point of the fragment component through which Hilt_BargainDialog's onAttach injects a
 * BargainDialog, once per dialog instance.
 */
package com.britefen.user.ui.buyProduct.bargin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BargainDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BargainDialog_GeneratedInjector {
  void injectBargainDialog(BargainDialog fragment);
}
