/*
 * Records hairIndex as the selected haircut in the UI state, without checking its range.
 */
package com.britefen.welderex.ui.sudoku

class SudokuHairSelected(
    private val viewModel: SudokuViewModel,
    private val hairIndex: Int
) {
    fun execute() {
        viewModel._uiState.value = viewModel._uiState.value.copy(selectedHaircutIndex = hairIndex)
    }
}
