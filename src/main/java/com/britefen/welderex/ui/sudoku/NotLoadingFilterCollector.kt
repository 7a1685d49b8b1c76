/*
 * Lets a haircut through only when its loading state is not Loading, and forwards every other
 * state unchanged.
 */
package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.data.HairCut
import com.britefen.welderex.data.LoadingState
import kotlinx.coroutines.flow.FlowCollector

class NotLoadingFilterCollector(val collector: FlowCollector<HairCut>): FlowCollector<HairCut> {
    override suspend fun emit(value: HairCut) {
        if (value.loadingState !is LoadingState.Loading) {
            collector.emit(value)
        }
    }
}
