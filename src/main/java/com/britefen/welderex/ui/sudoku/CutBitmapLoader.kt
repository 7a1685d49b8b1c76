/*
 * Requests a bitmap for every haircut's original image, all scaled to one shared size.
 */
package com.britefen.welderex.ui.sudoku

import androidx.compose.ui.unit.IntSize
import com.britefen.welderex.data.HairCut

internal class CutBitmapLoader(private val model: SudokuViewModel) {
    suspend operator fun invoke(it: IntSize, cuts: List<HairCut>) {
        // The list index goes to HairLoadListener so each finished bitmap lands in the matching
        // slot.
        cuts.forEachIndexed { index, cut ->
            model.imageLoader.loadBitmapAsync(
                cut.source.originalUri,
                it.width,
                it.height,
                HairLoadListener(model, index)
            )
        }
    }
}
