/*
 * Emits each SudokuUiModel's selectedHaircutIndex and drops the rest of the model.
 */
package com.britefen.welderex.ui.sudoku

import kotlinx.coroutines.flow.FlowCollector

class SelectedHaircutIndexCollector(
    private val collector: FlowCollector<Int?>
) : FlowCollector<SudokuUiModel> {
    override suspend fun emit(value: SudokuUiModel) {
        collector.emit(value.selectedHaircutIndex)
    }
}
