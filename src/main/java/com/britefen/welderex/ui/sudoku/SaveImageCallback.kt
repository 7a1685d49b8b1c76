/*
 * Adapts the album's (success, message) callback to the caller's three-argument callback, passing
 * the stored flag and file and dropping the message.
 */
package com.britefen.welderex.ui.sudoku

import java.io.File

internal class SaveImageCallback(
    val callback: ((Boolean, Boolean, File?) -> Unit)?,
    val flag: Boolean,
    val file: File?,
) : (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, message: String?) {
        callback?.invoke(flag, success, file)
    }
}
