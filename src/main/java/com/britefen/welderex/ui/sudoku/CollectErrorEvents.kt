/*
 * Turns toast events from the view model into fragment toasts, suspending until collection is
 * cancelled.
 */
package com.britefen.welderex.ui.sudoku

import hairstyle.UiEvent
import ui.showFragmentToast

internal suspend fun SudokuFragment.collectErrorEvents() {
    // The when handles only ShowToast, so any other UiEvent subtype is ignored.
    sudokuViewModel.toastEvent.collect { uiEvent ->
        when (uiEvent) {
            is UiEvent.ShowToast -> showFragmentToast(uiEvent.messageRes)
        }
    }
}
