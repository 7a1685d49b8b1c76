package com.britefen.welderex.ui.sudoku

import androidx.compose.ui.unit.IntSize

/**
 * Given [oldSize] and [newSize], calculates the scale factor. Returned scale is pair
 * of [horizontal and vertical] scale factors.
 */
internal class ScaleFactorCalculator {
    suspend operator fun invoke(oldSize: IntSize, newSize: IntSize): Pair<Float, Float> {
        // Float math avoids integer truncation: 1080x1920 to 540x960 gives (0.5, 0.5), and a zero
        // old size gives Infinity or NaN.
        val horizontalScale = (1.0f * newSize.width) / (1.0f * oldSize.width)
        val verticalScale = (1.0f * newSize.height) / (1.0f * oldSize.height)
        return horizontalScale to verticalScale
    }
}
