/*
 * Looks up each named haircut in the repository and stores the results, in name order, as
 * sudokuHairList. Any name without a match throws before the UI state changes.
 */
package com.britefen.welderex.ui.sudoku

class HairTemplateSelected(
    private val hairCutNames: List<String>,
    private val viewModel: SudokuViewModel
) {
    suspend fun execute() {
        val list = hairCutNames.map {
            viewModel.hairCutRepository.getHairCutByFileName(it)!!
        }.toList()
        viewModel._uiState.value = viewModel._uiState.value.copy(sudokuHairList = list)
    }
}
