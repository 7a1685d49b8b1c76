/*
 * Logs the measured size of the sudoku container and stores it in the view model's previewSize.
 */
package com.britefen.welderex.ui.sudoku

import androidx.compose.ui.unit.IntSize
import timber.log.Timber

class SudokuHairItemSizeChanged(
    private val containerSize: IntSize,
    private val viewModel: SudokuViewModel
) {
    fun execute() {
        Timber.tag("onHairItemSizeChanged")
            .d("sudoku container size is $containerSize")
        viewModel.previewSize.value = containerSize
    }
}
