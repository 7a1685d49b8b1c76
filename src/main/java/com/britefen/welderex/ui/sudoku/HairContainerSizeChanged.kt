/*
 * Logs the measured size of the large hair container and stores it in imageSize, which
 * CustomPhotoUriSelected reads to size its image loads.
 */
package com.britefen.welderex.ui.sudoku

import androidx.compose.ui.unit.IntSize
import timber.log.Timber

class HairContainerSizeChanged(
    private val containerSize: IntSize,
    private val viewModel: SudokuViewModel
) {
    fun execute() {
        Timber.tag("onHairItemSizeChanged")
            .d("big hair container size is $containerSize")
        viewModel.imageSize.value = containerSize
    }
}
