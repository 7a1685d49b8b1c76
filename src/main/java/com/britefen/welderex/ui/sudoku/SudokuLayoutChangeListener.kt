package com.britefen.welderex.ui.sudoku

import android.view.View
import androidx.compose.ui.unit.IntSize

/** One-shot layout listener on the first grid cell: reports the cell size once it is laid out. */
class SudokuLayoutChangeListener(private val fragment: SudokuFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        fragment.sudokuViewModel.onSudokuHairItemSizeChanged(IntSize(v.width, v.height))
    }
}
