/*
 * Forwards only the haircut list of each UI model to the wrapped collector and drops the model's
 * other fields.
 */
package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.data.HairCut
import kotlinx.coroutines.flow.FlowCollector

class HairListMapCollector(val collector: FlowCollector<List<HairCut>>): FlowCollector<SudokuUiModel> {
    override suspend fun emit(value: SudokuUiModel){
        collector.emit(value.sudokuHairList)
    }
}
