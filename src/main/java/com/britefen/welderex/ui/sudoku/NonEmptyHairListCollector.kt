/*
 * Wraps a haircut-list collector and forwards only non-empty lists to it.
 */
package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.data.HairCut
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyHairListCollector(
    private val collector: FlowCollector<List<HairCut>>,
) : FlowCollector<List<HairCut>> {
    // only process when list not empty
    override suspend fun emit(value: List<HairCut>) {
        // An empty list is dropped rather than forwarded, so downstream keeps whatever list it
        // last received.
        if (value.isNotEmpty()) collector.emit(value)
    }
}
