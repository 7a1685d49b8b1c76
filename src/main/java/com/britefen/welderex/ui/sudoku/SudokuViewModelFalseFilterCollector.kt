/*
 * Forwards false values to the wrapped collector and drops true ones, so they never reach
 * downstream.
 */
package com.britefen.welderex.ui.sudoku

import kotlinx.coroutines.flow.FlowCollector

internal class SudokuViewModelFalseFilterCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) collector.emit(value)
    }
}
