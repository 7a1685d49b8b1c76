/*
 * Forwards only the selectedHairCut of every incoming SudokuUiModel. Each emit suspends until the
 * downstream collector has handled the value.
 */
package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.data.HairCut
import kotlinx.coroutines.flow.FlowCollector

internal class SudokuViewModelHairCutMapCollector(
    private val collector: FlowCollector<HairCut>
) : FlowCollector<SudokuUiModel> {
    override suspend fun emit(value: SudokuUiModel) {
        collector.emit(value.selectedHairCut)
    }
}
