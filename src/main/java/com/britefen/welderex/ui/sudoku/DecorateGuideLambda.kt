package com.britefen.welderex.ui.sudoku

import guide.GuideHighlightState

/** Moves the guide from the template step on to the decorate step. */
internal class DecorateGuideLambda(private val fragment: SudokuFragment) : () -> Unit {
  override fun invoke() {
    // This replaces the whole state, so every other flag takes its constructor default.
    fragment.sudokuViewModel.updateGuideState(GuideHighlightState(showDecorateGuide = true))
  }
}
