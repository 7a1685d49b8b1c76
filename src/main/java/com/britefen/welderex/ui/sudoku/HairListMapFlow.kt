/*
 * Maps a stream of UI models to their haircut lists by wrapping each downstream collector in
 * HairListMapCollector when collection starts.
 */
package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.data.HairCut
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HairListMapFlow(val upstream: Flow<SudokuUiModel>): Flow<List<HairCut>> {
    override suspend fun collect(collector: FlowCollector<List<HairCut>>) {
        upstream.collect(HairListMapCollector(collector))
    }
}
