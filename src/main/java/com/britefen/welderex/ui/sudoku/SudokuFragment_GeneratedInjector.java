/*
 * Entry point installed in the fragment component; Hilt_SudokuFragment casts its component to this
 * type and calls inject once on attach.
 */
package com.britefen.welderex.ui.sudoku;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SudokuFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SudokuFragment_GeneratedInjector {
  void inject(SudokuFragment sudokuFragment);
}
