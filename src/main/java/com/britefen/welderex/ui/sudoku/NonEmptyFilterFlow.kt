/*
 * Filters a stream of haircut lists so collectors never receive an empty list, by wrapping each
 * collector in NonEmptyFilterCollector.
 */
package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.data.HairCut
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyFilterFlow(val upstream: Flow<List<HairCut>>): Flow<List<HairCut>> {
    override suspend fun collect(collector: FlowCollector<List<HairCut>>) {
        upstream.collect(NonEmptyFilterCollector(collector))
    }
}
