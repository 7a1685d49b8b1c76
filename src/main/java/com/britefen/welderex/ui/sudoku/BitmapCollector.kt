/*
 * Flow collector that shows each emitted bitmap in the fragment's sudokuView, passing false to
 * showBitmap.
 */
package com.britefen.welderex.ui.sudoku

import android.graphics.Bitmap
import kotlinx.coroutines.flow.FlowCollector

internal class BitmapCollector(
    private val fragment: SudokuFragment
) : FlowCollector<Bitmap> {
    override suspend fun emit(value: Bitmap) {
        fragment.binding.sudokuView.showBitmap(value, false)
    }
}
