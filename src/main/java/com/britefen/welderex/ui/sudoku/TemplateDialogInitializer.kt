/*
 * Gives a TemplateDialog a TemplateSelectionHandler, routing its selection to the sudoku view
 * model.
 */
package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.ui.sudoku.template.TemplateDialog

internal class TemplateDialogInitializer(
    private val fragment: SudokuFragment
) : (TemplateDialog) -> Unit {
    override fun invoke(dialog: TemplateDialog) {
        dialog.onSelectionListener = TemplateSelectionHandler(fragment, dialog)
    }
}
