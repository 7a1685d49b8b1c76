/*
 * Forwards a haircut to the wrapped collector unless the haircut's loading state is Loading.
 */
package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.data.HairCut
import com.britefen.welderex.data.LoadingState
import kotlinx.coroutines.flow.FlowCollector

class NotLoadingCollector(
    private val collector: FlowCollector<HairCut>,
) : FlowCollector<HairCut> {
    // skip haircuts that are still loading
    override suspend fun emit(value: HairCut) {
        // This is a type check, so any state that is not a Loading instance passes through, and a
        // loading haircut is dropped rather than held back for later.
        if (value.loadingState !is LoadingState.Loading) {
            collector.emit(value)
        }
    }
}
