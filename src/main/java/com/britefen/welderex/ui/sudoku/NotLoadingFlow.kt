/*
 * Wraps a haircut flow so that its collectors skip haircuts whose state is Loading. The check runs
 * in NotLoadingCollector, which each collect call wraps around the given collector.
 */
package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.data.HairCut
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotLoadingFlow(
    private val flow: Flow<HairCut>,
) : Flow<HairCut> by flow {
    // skip haircuts that are still loading
    override suspend fun collect(collector: FlowCollector<HairCut>) =
        flow.collect(NotLoadingCollector(collector))
}
