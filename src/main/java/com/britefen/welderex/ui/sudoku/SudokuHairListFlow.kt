/*
 * Turns a flow of UI models into their sudokuHairList values by wrapping each collector in
 * SudokuHairListCollector. No filtering is done, so empty lists still reach the collector.
 */
package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.data.HairCut
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SudokuHairListFlow(
    private val flow: Flow<SudokuUiModel>,
) : Flow<List<HairCut>> {
    override suspend fun collect(collector: FlowCollector<List<HairCut>>) =
        flow.collect(SudokuHairListCollector(collector))
}
