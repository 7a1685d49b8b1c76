package com.britefen.welderex.ui.sudoku

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * An index past the loaded bitmaps gives null instead of throwing, and no bitmap is shown then;
 * repeated uiState updates with an unchanged index are skipped.
 */
internal suspend fun SudokuFragment.collectSudokuBitmaps() {
    // Follows the selected haircut and pairs it with the loaded bitmaps to get the big preview bitmap.
    sudokuViewModel.uiState
        .map { it.selectedHaircutIndex }
        .distinctUntilChanged()
        .combine(sudokuViewModel.bitmaps) { index, bitmaps ->
            bitmaps.getOrNull(index)
        }
        .filterNotNull()
        .flowOn(sudokuViewModel.dispatcher)
        .collect(BitmapCollector(this))
}
