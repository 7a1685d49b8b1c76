/*
 * While the fragment's view is started, sends each emitted haircut edit model to every view in
 * hairCutViews, cast as HairCutEditView. Collection stops on STOPPED and restarts from the flow on
 * the next start.
 */
package com.britefen.welderex.ui.sudoku

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.britefen.welderex.ui.style.widget.HairCutEditView

private suspend fun SudokuFragment.setupSudokuHairList7() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        sudokuViewModel.haircutEditModel.collect { haircutEditModel ->
            hairCutViews.forEach {
                (it as HairCutEditView).setupData(haircutEditModel)
            }
        }
    }
}
