/*
 * Entry point installed in the fragment component; Hilt_UnlockMenuDialogFragment casts its
 * component to this type and calls inject once on attach.
 */
package com.britefen.welderex.ui.style.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UnlockMenuDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UnlockMenuDialogFragment_GeneratedInjector {
  void inject(UnlockMenuDialogFragment unlockMenuDialogFragment);
}
