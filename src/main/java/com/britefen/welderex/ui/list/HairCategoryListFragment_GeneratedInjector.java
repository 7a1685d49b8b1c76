/*
 * Hilt entry point in the fragment component; casting that component to this interface gives the
 * method that injects a HairCategoryListFragment.
 */
package com.britefen.welderex.ui.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HairCategoryListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HairCategoryListFragment_GeneratedInjector {
  void injectHairCategoryListFragment(HairCategoryListFragment hairCategoryListFragment);
}
