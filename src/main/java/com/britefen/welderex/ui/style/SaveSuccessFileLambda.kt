/*
 * On confirm, passes the saved file to handleSavedFile; a null file does nothing.
 */
package com.britefen.welderex.ui.style

import com.britefen.welderex.ui.style.widget.SaveSuccessDialog
import files.handleSavedFile
import java.io.File

internal class SaveSuccessFileLambda(private val file: File?, private val dialog: SaveSuccessDialog) : () -> Unit {
    override fun invoke() {
        file?.let { dialog.handleSavedFile(it) }
    }
}
