/*
 * Entry point installed in FragmentComponent; Hilt_PrivacyDialog casts its component to this type
 * and calls injectPrivacyDialog on its first attach.
 */
package com.solveno.common.widget.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PrivacyDialog.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface PrivacyDialog_GeneratedInjector {
    void injectPrivacyDialog();
}
