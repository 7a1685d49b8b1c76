/*
 * Selects only the view at the selected index, colours each view by position (null past the list's
 * end), and syncs the list view.
 */
package com.britefen.welderex.ui.sudoku

internal suspend fun SudokuFragment.applySudokuUiModel(uiModel: SudokuUiModel) {
    getHairCutViews()
        .forEachIndexed { index, view ->
            view.isSelected = index == uiModel.selectedHaircutIndex
            view.hairColor = uiModel.hairColorList.getOrNull(index)
        }
    binding.hairCutListView.setSelectedHairCut(uiModel.getSelectedHairCut())
}
