package com.britefen.welderex.ui.sudoku

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One-shot layout listener of the first-visit guide: a step whose target view was not laid out yet runs again,
 * with the guide's current state, once that view has its layout.
 */
class GuideLayoutListener(private val fragment: SudokuFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        // Dispatched, so the step runs once this layout pass is over (the view still counts as
        // layout-requested while its listeners run).
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            GuideFlowCollector(fragment).emit(fragment.sudokuViewModel.guideState.value)
        }
    }
}
