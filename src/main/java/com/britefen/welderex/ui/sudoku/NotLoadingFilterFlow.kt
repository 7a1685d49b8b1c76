/*
 * Wraps each collector of a haircut stream in NotLoadingFilterCollector, so haircuts still marked
 * as loading are skipped.
 */
package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.data.HairCut
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotLoadingFilterFlow(val upstream: Flow<HairCut>): Flow<HairCut> {
    override suspend fun collect(collector: FlowCollector<HairCut>) {
        upstream.collect(NotLoadingFilterCollector(collector))
    }
}
