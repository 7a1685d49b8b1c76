/*
 * Hilt entry point in the fragment component. Hilt_WorkFragment casts its component to this type
 * and passes the fragment to inject on attach.
 */
package com.britefen.welderex.ui.main.work;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WorkFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WorkFragment_GeneratedInjector {
  void inject(WorkFragment workFragment);
}
