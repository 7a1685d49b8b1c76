/*
 * Picks the bitmap at an index, returning null instead of throwing when the index is out of range.
 */
package com.britefen.welderex.ui.sudoku

import android.graphics.Bitmap

internal class SudokuViewModelCurrentBitmap {
    operator fun invoke(index: Int, bitmaps: List<Bitmap>): Bitmap? {
        return bitmaps.getOrNull(index)
    }
}
