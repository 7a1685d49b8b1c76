/*
 * Filters a flow of haircut lists so that its collectors never see an empty list. Each collect
 * call wraps the given collector in NonEmptyHairListCollector and collects the source flow through
 * it.
 */
package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.data.HairCut
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyHairListFlow(
    private val flow: Flow<List<HairCut>>,
) : Flow<List<HairCut>> by flow {
    // only process when list not empty
    override suspend fun collect(collector: FlowCollector<List<HairCut>>) =
        flow.collect(NonEmptyHairListCollector(collector))
}
