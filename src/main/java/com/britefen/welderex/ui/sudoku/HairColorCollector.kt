/*
 * Emits, for each SudokuUiModel, its hairColorList entry at selectedHaircutIndex, or null when the
 * index is out of range.
 */
package com.britefen.welderex.ui.sudoku

import kotlinx.coroutines.flow.FlowCollector

class HairColorCollector(
    private val collector: FlowCollector<Int?>
) : FlowCollector<SudokuUiModel> {
    override suspend fun emit(value: SudokuUiModel) {
        collector.emit(
            value.hairColorList.getOrNull(value.selectedHaircutIndex)
        )
    }
}
