/*
 * Hilt entry point installed in the fragment component; the dialog's base class casts its
 * component to this type and calls injectAdjustDialog once on attach.
 */
package com.britefen.welderex.ui.sudoku.adjust;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = AdjustDialog.class)
@GeneratedEntryPoint
public interface AdjustDialog_GeneratedInjector {
    void injectAdjustDialog();
}
