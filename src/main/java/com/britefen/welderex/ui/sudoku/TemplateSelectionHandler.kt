package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.ui.style.HaircutEditUiModel
import com.britefen.welderex.ui.sudoku.template.TemplateDialog

internal class TemplateSelectionHandler(
    private val fragment: SudokuFragment,
    private val dialog: TemplateDialog
) : (List<HaircutEditUiModel>) -> Unit {
    /**
     * Passes the chosen template list to the view model, then closes the dialog.
     */
    override fun invoke(list: List<HaircutEditUiModel>) {
        fragment.sudokuViewModel.onHairTemplateSelected(list)
        dialog.dismiss()
    }
}
