/*
 * Filters a size stream down to sizes with positive width and height, by wrapping each collector
 * in SizeFilterCollector.
 */
package com.britefen.welderex.ui.sudoku

import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SizeFilterFlow(val upstream: Flow<IntSize>): Flow<IntSize> {
    override suspend fun collect(collector: FlowCollector<IntSize>) {
        upstream.collect(SizeFilterCollector(collector))
    }
}
