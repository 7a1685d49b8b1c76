/*
 * Pushes each edited haircut model into sudokuView as it arrives.
 */
package com.britefen.welderex.ui.sudoku

import kotlinx.coroutines.flow.collectLatest

internal suspend fun SudokuFragment.collectHaircutEdits() {
    // collectLatest cancels handling of the previous model if a newer one arrives first.
    sudokuViewModel.haircutEdits.collectLatest { model ->
        binding.sudokuView.setupData(model)
    }
}
