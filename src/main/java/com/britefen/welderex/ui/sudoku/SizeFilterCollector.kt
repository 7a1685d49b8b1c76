/*
 * Forwards a size only when its width and height are both positive, so a size of 0 by 300, for
 * example, is dropped.
 */
package com.britefen.welderex.ui.sudoku

import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.flow.FlowCollector

class SizeFilterCollector(val collector: FlowCollector<IntSize>): FlowCollector<IntSize> {
    override suspend fun emit(value: IntSize) {
        if (value.width > 0 && value.height > 0) {
            collector.emit(value)
        }
    }
}
