/*
 * Ends the guide: closes the dialog, resets the highlight state to its defaults and marks the
 * sudoku guide completed.
 */
package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.ui.sudoku.guide.SudokuGuideDialog
import guide.GuideHighlightState

internal class DismissGuideLambda(val dialog: SudokuGuideDialog, val fragment: SudokuFragment) : () -> Unit {
  override fun invoke() {
    dialog.dismiss()
    fragment.sudokuViewModel.updateGuideState(GuideHighlightState())
    fragment.mainViewModel.completeSudokuGuide()
  }
}
