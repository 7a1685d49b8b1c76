/*
 * Updates every view in hairCutViews, without animation, with the bitmap at that view's own index
 * in each list that stateFlow emits.
 */
package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.ui.style.widget.HairCutEditView
import kotlinx.coroutines.flow.collectLatest

private suspend fun SudokuFragment.setupSudokuHairList8Block() {
    // getOrNull gives views past the list's end null instead of throwing, so with three views and
    // two bitmaps the third view gets null.
    sudokuViewModel.stateFlow.collectLatest { facesBitmap ->
        hairCutViews.forEachIndexed { index, view ->
            (view as HairCutEditView).updateHaircut(
                facesBitmap = facesBitmap.getOrNull(index),
                hasAnimator = false
            )
        }
    }
}
