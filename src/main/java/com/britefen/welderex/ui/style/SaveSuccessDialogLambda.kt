/*
 * Wires up a save-success dialog: confirming hands the saved file to the dialog's handler, and
 * dismissing may dismiss the fragment's ad.
 */
package com.britefen.welderex.ui.style

import com.britefen.welderex.ui.style.widget.SaveSuccessDialog
import java.io.File

internal class SaveSuccessDialogLambda(private val file: File?, private val fragment: ChangeHairStyleFragment) : (SaveSuccessDialog) -> Unit {
    override fun invoke(dialog: SaveSuccessDialog) {
        dialog.onConfirm = SaveSuccessFileLambda(file, dialog)
        dialog.onDismissCallback = DismissAdLambda(fragment)
    }
}
