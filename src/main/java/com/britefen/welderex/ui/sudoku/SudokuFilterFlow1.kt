/*
 * Wraps a size flow so that each collection passes through SudokuFilterCollector1, which drops
 * sizes with zero width or height.
 */
package com.britefen.welderex.ui.sudoku

import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SudokuFilterFlow1(private val flow: Flow<IntSize>) : Flow<IntSize> {
    override suspend fun collect(collector: FlowCollector<IntSize>) {
        // A new wrapper is built on each collect call, so separate collectors share no state.
        flow.collect(SudokuFilterCollector1(collector))
    }
}
