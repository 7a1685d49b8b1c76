/*
 * Passes haircut lists on to the wrapped collector only when they hold at least one element, so
 * empty lists are dropped.
 */
package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.data.HairCut
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyFilterCollector(val collector: FlowCollector<List<HairCut>>): FlowCollector<List<HairCut>> {
    override suspend fun emit(value: List<HairCut>) {
        if (value.isNotEmpty()) {
            collector.emit(value)
        }
    }
}
