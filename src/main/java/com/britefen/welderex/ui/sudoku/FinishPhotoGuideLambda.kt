package com.britefen.welderex.ui.sudoku

import guide.GuideHighlightState

/** Moves the guide from the photo step on to the hair list step. */
internal class FinishPhotoGuideLambda(private val fragment: SudokuFragment) : () -> Unit {
  override fun invoke() {
    // This replaces the whole state, so every other flag takes its constructor default.
    fragment.sudokuViewModel.updateGuideState(GuideHighlightState(showHairListGuide = true))
  }
}
