/*
 * Declares the Hilt entry point, installed in the fragment component, through which the component
 * fills the injected members of a CollectionFragment.
 */
package com.britefen.welderex.ui.main.collection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CollectionFragment.class
)
public interface CollectionFragment_GeneratedInjector {
  void inject(CollectionFragment collectionFragment);
}
