/*
 * Wires an AdjustDialog to the sudoku fragment by giving it an AdjustPositionResultCallback built
 * around both.
 */
package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.ui.sudoku.adjust.AdjustDialog

internal class AdjustDialogInitializer(
    private val fragment: SudokuFragment
) : (AdjustDialog) -> Unit {
    override fun invoke(dialog: AdjustDialog) {
        dialog.resultCallback = AdjustPositionResultCallback(fragment, dialog)
    }
}
