/*
 * Maps a flow of SudokuUiModel to the selectedHairCut of each model. Each element passes through
 * SudokuViewModelHairCutMapCollector, and equal consecutive haircuts are not deduplicated.
 */
package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.data.HairCut
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SudokuViewModelHairCutMap(
    private val source: Flow<SudokuUiModel>
) : Flow<HairCut> {
    override suspend fun collect(collector: FlowCollector<HairCut>) {
        source.collect(SudokuViewModelHairCutMapCollector(collector))
    }
}
