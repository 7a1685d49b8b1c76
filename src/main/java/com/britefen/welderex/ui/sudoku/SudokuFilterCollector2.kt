/*
 * Forwards size values to the wrapped collector only when they have positive area.
 */
package com.britefen.welderex.ui.sudoku

import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.flow.FlowCollector

class SudokuFilterCollector2(private val collector: FlowCollector<IntSize>) : FlowCollector<IntSize> {
    override suspend fun emit(value: IntSize) {
        // Both sides must exceed zero, so 0x400 and 400x0 are both dropped.
        if (value.width > 0 && value.height > 0) {
            collector.emit(value)
        }
    }
}
