/*
 * Records which cut id belongs to the haircut's source URI, then starts an asynchronous bitmap
 * load at preview size, with progress reported through a LoadHaircutProgressListener.
 */
package com.britefen.welderex.ui.sudoku

import androidx.compose.ui.unit.IntSize
import com.britefen.welderex.data.HairCut

internal fun loadHaircutLambda(
    cut: HairCut,
    viewModel: SudokuViewModel,
    previewSize: IntSize,
) {
    val cutId = cut.source.originalUri
    viewModel.haircutIdsByName[cutId] =
        cut.cutId
    viewModel.imageLoader.loadBitmapAsync(
        cutId,
        previewSize.width,
        previewSize.height,
        LoadHaircutProgressListener(
            cut,
            viewModel
        )
    )
}
