/*
 * Collecting subscribes to upstream and passes each SudokuUiModel through
 * HairCutCategoryCollector, which emits a category model with an empty hair list.
 */
package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.ui.style.widget.HairCutCategoryUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HairCutCategoryFlow(
    private val upstream: Flow<SudokuUiModel>
) : Flow<HairCutCategoryUiModel> {
    override suspend fun collect(collector: FlowCollector<HairCutCategoryUiModel>) {
        upstream.collect(HairCutCategoryCollector(collector))
    }
}
