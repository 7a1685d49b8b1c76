/*
 * Wraps one call to the view model's file helper, which writes the given bitmap into the given
 * file.
 */
package com.britefen.welderex.ui.sudoku

import android.graphics.Bitmap
import java.io.File

class BitmapSaveCheck(
    private val viewModel: SudokuViewModel,
    private val bitmap: Bitmap,
    private val file: File
) {
    /**
     * The result of fileUtils.saveBitmap is returned unchanged.
     */
    fun execute(): Boolean {
        return viewModel.fileUtils.saveBitmap(bitmap, file)
    }
}
