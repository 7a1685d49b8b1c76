/*
 * Pushes each emitted permission flag to the constraint layout and every haircut view, so all of
 * them show or hide the hair mask together.
 */
package com.britefen.welderex.ui.sudoku

import kotlinx.coroutines.flow.FlowCollector

class HairMaskCollector(
    private val fragment: SudokuFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.sudokuConstraintLayout.showHairMask = value
        fragment.getHairCutViews()
            .forEach {
                it.showHairMask = value
            }
    }
}
