/*
 * Packs a haircut and a layout size into one Pair without changing either value, shaped as a
 * suspending two-argument transform.
 */
package com.britefen.welderex.ui.sudoku

import androidx.compose.ui.unit.IntSize
import com.britefen.welderex.data.HairCut

class HairCutWithSizeTransform {
    suspend operator fun invoke(
        hairCut: HairCut,
        size: IntSize,
    ): Pair<HairCut, IntSize> {
        return Pair(hairCut, size)
    }
}
