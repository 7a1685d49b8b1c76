/*
 * Collects the view model's state flow while the fragment's view is started, and suspends until
 * that view is destroyed.
 */
package com.britefen.welderex.ui.sudoku

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

suspend fun observeSudokuState(sudokuFragment: SudokuFragment) {
    sudokuFragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        sudokuFragment.sudokuViewModel.state.collectLatest { state ->

        }
    }
}
