/*
 * Applies each hair transform from the view model to the bobSvg view while the fragment's view is
 * started.
 */
package com.britefen.welderex.ui.sudoku

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

suspend fun observeHairTransform(sudokuFragment: SudokuFragment) {

    sudokuFragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collectLatest cancels an unfinished apply when a newer transform arrives.
        sudokuFragment.sudokuViewModel.hairTransform.collectLatest { transform ->
            sudokuFragment.binding.bobSvg.applyHairTransform(transform)
        }
    }
}
