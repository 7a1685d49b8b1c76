/*
 * Attaches save and share handlers to a SaveDialogFragment; both call the fragment's
 * saveSudokuImage, differing only in isSingle, then dismiss the dialog.
 */
package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.ui.sudoku.save.SaveDialogFragment

internal class SaveDialogInitializer(
    private val fragment: SudokuFragment
) : (SaveDialogFragment) -> Unit {
    override fun invoke(dialog: SaveDialogFragment) {
        dialog.onSaveCallback = SaveDialogSaveAction(fragment, dialog)
        dialog.onShareCallback = SaveDialogShareAction(fragment, dialog)
    }
}
