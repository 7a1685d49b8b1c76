/*
 * Applies each SVG hair value from the view model to every hair cut view, but only while the
 * fragment's view is at least started.
 */
package com.britefen.welderex.ui.sudoku

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

suspend fun applyHairTransformToHairCutViews(sudokuFragment: SudokuFragment) {

    // Suspends until the view is destroyed, so callers must launch this in its own coroutine.
    sudokuFragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        sudokuFragment.sudokuViewModel.svgHair.collectLatest { svg ->
            sudokuFragment.hairCutViews.forEach { hairCut ->
                hairCut.applyHairTransform(svg)
            }
        }
    }
}
