/*
 * Hilt entry point in the fragment component. Hilt_PrivacyDialogFragment casts its component to
 * this type and calls inject once during attach.
 */
package com.britefen.welderex.ui.privacy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PrivacyDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PrivacyDialogFragment_GeneratedInjector {
  void inject();
}
