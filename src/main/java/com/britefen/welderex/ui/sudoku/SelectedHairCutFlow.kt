/*
 * Turns a flow of UI models into a flow of selected haircuts. Each collect call wraps the given
 * collector in SelectedHairCutCollector and collects the source flow once.
 */
package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.data.HairCut
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedHairCutFlow(
    private val flow: Flow<SudokuUiModel>,
) : Flow<HairCut> {
    override suspend fun collect(collector: FlowCollector<HairCut>) =
        flow.collect(SelectedHairCutCollector(collector))
}
