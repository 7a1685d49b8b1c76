/*
 * Wraps a size flow so that each collector receives only sizes with positive width and height. The
 * check itself lives in NonEmptySizeCollector.
 */
package com.britefen.welderex.ui.sudoku

import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonEmptySizeFlow(
    private val flow: Flow<IntSize>,
) : Flow<IntSize> by flow {
    override suspend fun collect(collector: FlowCollector<IntSize>) =
        flow.collect(NonEmptySizeCollector(collector))
}
