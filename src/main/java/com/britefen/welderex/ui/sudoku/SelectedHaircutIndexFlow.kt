/*
 * Cold flow of selected haircut indices; each collect subscribes to upstream through
 * SelectedHaircutIndexCollector.
 */
package com.britefen.welderex.ui.sudoku

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedHaircutIndexFlow(
    private val upstream: Flow<SudokuUiModel>
) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        upstream.collect(SelectedHaircutIndexCollector(collector))
    }
}
