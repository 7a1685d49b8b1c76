/*
 * Collects guide events and shows each ShowToast event's message resource as a fragment toast.
 */
package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.ui.showFragmentToast

internal suspend fun SudokuFragment.collectGuideEvents() {
    sudokuViewModel.guideEvents.collect { uiEvent ->
        when (uiEvent) {
            is UiEvent.ShowToast -> showFragmentToast(uiEvent.messageRes)
        }
    }
}
