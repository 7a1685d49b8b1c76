/*
 * Computes separate horizontal and vertical scale factors from a base size to a target size.
 */
package com.britefen.welderex.ui.sudoku

import androidx.compose.ui.unit.IntSize

/**
 * 放大倍率：target / base（寬、高分別計算）。
 */
internal class SudokuViewModelBigHairScale {
    /**
     * Multiplying by 1f forces float division: base 100x200 and target 150x100 give (1.5, 0.5). A
     * zero base dimension gives Infinity or NaN rather than throwing.
     */
    operator fun invoke(baseSize: IntSize, targetSize: IntSize): Pair<Float, Float> =
        Pair(
            targetSize.width * 1f / baseSize.width,
            targetSize.height * 1f / baseSize.height,
        )
}
