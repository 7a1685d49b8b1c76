/*
 * Forwards only sizes with both dimensions above zero to the wrapped collector.
 */
package com.britefen.welderex.ui.sudoku

import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.flow.FlowCollector

internal class SudokuViewModelSizeFilterCollector(
    private val collector: FlowCollector<IntSize>
) : FlowCollector<IntSize> {
    override suspend fun emit(value: IntSize) {
        // For example, 0x300 and 300x0 are dropped, while 1x1 passes.
        if (value.width > 0 && value.height > 0) collector.emit(value)
    }
}
