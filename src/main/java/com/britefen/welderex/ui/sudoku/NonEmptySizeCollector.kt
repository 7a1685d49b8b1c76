/*
 * Forwards a size to the wrapped collector only when both its width and its height are positive.
 */
package com.britefen.welderex.ui.sudoku

import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.flow.FlowCollector

class NonEmptySizeCollector(
    private val collector: FlowCollector<IntSize>,
) : FlowCollector<IntSize> {
    override suspend fun emit(value: IntSize) {
        // A size of 0 x 300 fails the width check and is dropped, and negative sizes are dropped
        // as well.
        if (value.width > 0 && value.height > 0) collector.emit(value)
    }
}
