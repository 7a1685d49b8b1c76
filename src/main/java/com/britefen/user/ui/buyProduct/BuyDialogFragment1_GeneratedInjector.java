/*
 * Declares the Hilt entry point in the fragment component that Hilt_BuyDialogFragment1 casts its
 * component to before calling inject().
 */
package com.britefen.user.ui.buyProduct;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BuyDialogFragment1.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BuyDialogFragment1_GeneratedInjector {
  void inject();
}
