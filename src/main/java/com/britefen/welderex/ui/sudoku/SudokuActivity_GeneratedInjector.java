/*
 * Entry point installed in the activity component for SudokuActivity, declaring a single inject
 * method that takes no argument.
 */
package com.britefen.welderex.ui.sudoku;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SudokuActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SudokuActivity_GeneratedInjector {
  void inject();
}
