/*
 * Pairs a haircut with a size so both can travel downstream as one value.
 */
package com.britefen.welderex.ui.sudoku

import androidx.compose.ui.unit.IntSize
import com.britefen.welderex.data.HairCut

internal class CutWithSize {
    suspend operator fun invoke(cut: HairCut, it: IntSize): Pair<HairCut, IntSize> = cut to it
}
