/*
 * Maps each UI model to its selected haircut and forwards that haircut to the wrapped collector.
 */
package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.data.HairCut
import kotlinx.coroutines.flow.FlowCollector

class SelectedHairCutCollector(
    private val collector: FlowCollector<HairCut>,
) : FlowCollector<SudokuUiModel> {
    /**
     * Nothing is filtered here, so one model in gives one emit call out.
     */
    override suspend fun emit(value: SudokuUiModel) = collector.emit(value.getSelectedHairCut())
}
