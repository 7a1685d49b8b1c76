/*
 * Entry point installed in the FragmentComponent; Hilt_ChangeHairStyleFragment casts its component
 * to this interface to inject ChangeHairStyleFragment on first attach.
 */
package com.britefen.welderex.ui.style;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ChangeHairStyleFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChangeHairStyleFragment_GeneratedInjector {
    void injectChangeHairStyleFragment(ChangeHairStyleFragment changeHairStyleFragment);
}
