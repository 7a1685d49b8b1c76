/*
 * Wraps a Boolean flow so that only its false values reach the collector. Each source element
 * passes through SudokuViewModelFalseFilterCollector.
 */
package com.britefen.welderex.ui.sudoku

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SudokuViewModelFalseFilter(
    private val source: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(SudokuViewModelFalseFilterCollector(collector))
    }
}
