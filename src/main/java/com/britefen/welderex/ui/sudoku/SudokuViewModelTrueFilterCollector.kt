/*
 * Forwards true values to the wrapped collector and drops false ones, so they never reach
 * downstream.
 */
package com.britefen.welderex.ui.sudoku

import kotlinx.coroutines.flow.FlowCollector

internal class SudokuViewModelTrueFilterCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) collector.emit(value)
    }
}
