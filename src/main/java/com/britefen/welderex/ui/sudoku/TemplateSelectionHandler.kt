/*
 * Forwards a selected template's list of strings to the view model's onHairTemplateSelected, then
 * dismisses the template dialog.
 */
package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.ui.sudoku.template.TemplateDialog

internal class TemplateSelectionHandler(
    private val fragment: SudokuFragment,
    private val dialog: TemplateDialog
) : (List<String>) -> Unit {
    override fun invoke(list: List<String>) {
        fragment.sudokuViewModel.onHairTemplateSelected(list)
        dialog.dismiss()
    }
}
