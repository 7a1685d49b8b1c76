/*
 * Hilt entry point installed in the fragment component; the preview dialog's base class casts its
 * component to this type and calls injectPreviewSudokuDialog once.
 */
package com.britefen.welderex.ui.sudoku.preview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = PreviewSudokuDialog.class)
@GeneratedEntryPoint
public interface PreviewSudokuDialog_GeneratedInjector {
    void injectPreviewSudokuDialog();
}
