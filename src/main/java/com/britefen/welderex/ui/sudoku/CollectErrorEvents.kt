package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.ui.showFragmentToast

/**
 * Error events share the toast path; only ShowToast is handled here.
 */
internal suspend fun SudokuFragment.collectErrorEvents() {
    sudokuViewModel.errorEvents.collect { uiEvent ->
        when (uiEvent) {
            is UiEvent.ShowToast -> showFragmentToast(uiEvent.messageRes)
        }
    }
}
