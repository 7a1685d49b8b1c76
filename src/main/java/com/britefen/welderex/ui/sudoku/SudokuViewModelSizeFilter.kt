/*
 * Narrows a flow of IntSize to sizes whose width and height are both positive, using
 * SudokuViewModelSizeFilterCollector. Source order is kept and nothing is buffered.
 */
package com.britefen.welderex.ui.sudoku

import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SudokuViewModelSizeFilter(
    private val source: Flow<IntSize>
) : Flow<IntSize> {
    override suspend fun collect(collector: FlowCollector<IntSize>) {
        source.collect(SudokuViewModelSizeFilterCollector(collector))
    }
}
