/*
 * Declares the Hilt entry point, installed in the fragment component, through which the component
 * injects the members of a given HairDetailFragment.
 */
package com.britefen.welderex.ui.main.hair;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = HairDetailFragment.class
)
public interface HairDetailFragment_GeneratedInjector {
  void inject(HairDetailFragment hairDetailFragment);
}
