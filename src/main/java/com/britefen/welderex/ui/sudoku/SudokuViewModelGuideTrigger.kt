package com.britefen.welderex.ui.sudoku

import guide.GuideHighlightState

internal class SudokuViewModelGuideTrigger(
    private val model: SudokuViewModel
) : suspend (Boolean, Boolean) -> Unit {
    /**
     * Both flags are ignored; every call highlights the guide the same way.
     */
    override suspend fun invoke(
        hasBitmapLocation: Boolean,
        firstShipAreaEmpty: Boolean
    ) {
        // Only the first flag is set; the remaining ones keep their defaults.
        model.updateGuideState(
            GuideHighlightState(true)
        )
    }
}
