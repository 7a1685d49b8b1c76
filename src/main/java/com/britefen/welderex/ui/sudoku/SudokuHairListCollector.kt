/*
 * Maps each UI model to its sudokuHairList and forwards that list unchanged, even when it is
 * empty.
 */
package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.data.HairCut
import kotlinx.coroutines.flow.FlowCollector

class SudokuHairListCollector(
    private val collector: FlowCollector<List<HairCut>>,
) : FlowCollector<SudokuUiModel> {
    override suspend fun emit(value: SudokuUiModel) = collector.emit(value.sudokuHairList)
}
