/*
 * Cold flow of selected hair colours: each collect subscribes to upstream and maps every model
 * through HairColorCollector.
 */
package com.britefen.welderex.ui.sudoku

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HairColorFlow(
    private val upstream: Flow<SudokuUiModel>
) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        upstream.collect(HairColorCollector(collector))
    }
}
