/*
 * Sets the bobSvg view's hair color from each color the view model emits, while the fragment's
 * view is started.
 */
package com.britefen.welderex.ui.sudoku

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

suspend fun observeHairColor(sudokuFragment: SudokuFragment) {

    // Collection is cancelled on stop and restarted on the next start.
    sudokuFragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        sudokuFragment.sudokuViewModel.hairColor.collectLatest { color ->
            sudokuFragment.binding.bobSvg.setHairColor(color)
        }
    }

}
