/*
 * Opens the TemplateDialog with the gender from the first edit signal in its arguments, after
 * attaching a handler that passes the selected template list to the view model.
 */
package com.britefen.welderex.ui.sudoku

import android.os.Bundle
import com.britefen.welderex.ui.sudoku.template.TemplateDialog
import kotlinx.coroutines.flow.first

internal class ShowTemplateDialogLambda(
    private val fragment: SudokuFragment
) {
    suspend operator fun invoke() {
        // A null first value means no dialog is shown.
        val signal = fragment.sudokuViewModel.editSignals.first() ?: return
        val gender = signal.gender
        val manager = fragment.childFragmentManager
        val onShow = TemplateDialogInitializer(fragment)
        val dialog = TemplateDialog()
        val bundle = Bundle()
        bundle.putParcelable("GENDER_KEY", gender)
        dialog.arguments = bundle
        onShow(dialog)
        dialog.show(manager, "templateDialogFragment")
    }
}
