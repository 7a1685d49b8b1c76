/*
 * Save handler for the save dialog: saves the sudoku image with isSingle false, then dismisses the
 * dialog.
 */
package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.ui.sudoku.save.SaveDialogFragment

internal class SaveDialogSaveAction(
    private val fragment: SudokuFragment,
    private val dialog: SaveDialogFragment
) : () -> Unit {
    override fun invoke() {
        fragment.saveSudokuImage(isSingle = false)
        dialog.dismiss()
    }
}
