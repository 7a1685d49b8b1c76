/*
 * Wraps a Boolean flow so that only its true values reach the collector. Each source element
 * passes through SudokuViewModelTrueFilterCollector.
 */
package com.britefen.welderex.ui.sudoku

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SudokuViewModelTrueFilter(
    private val source: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(SudokuViewModelTrueFilterCollector(collector))
    }
}
