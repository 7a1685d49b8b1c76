package com.britefen.welderex.ui.sudoku

import guide.GuideHighlightState

/** Moves the guide from the hair list step on to the template step. */
internal class TemplateGuideLambda(private val fragment: SudokuFragment) : () -> Unit {
  override fun invoke() {
    // This replaces the whole state, so every other flag takes its constructor default.
    fragment.sudokuViewModel.updateGuideState(GuideHighlightState(showTemplateGuide = true))
  }
}
