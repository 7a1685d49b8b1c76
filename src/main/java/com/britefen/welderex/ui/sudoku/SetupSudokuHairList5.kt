/*
 * Reruns setupSudokuHairList5Block each time the fragment's view reaches STARTED, and cancels it
 * when the view stops.
 */
package com.britefen.welderex.ui.sudoku

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

private suspend fun SudokuFragment.setupSudokuHairList5() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        setupSudokuHairList5Block()
    }
}
