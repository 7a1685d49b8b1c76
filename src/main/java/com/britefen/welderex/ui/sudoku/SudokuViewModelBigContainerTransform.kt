/*
 * Applies a width and height scale factor pair to a HairTransform through its scaled method, logs
 * the result under the hairTransform tag, then returns it.
 */
package com.britefen.welderex.ui.sudoku

import logging.Logger

/**
 * 依 base→target 的倍率縮放 HairTransform，倍率由 [SudokuViewModelBigHairScale] 提供。
 */
internal class SudokuViewModelBigContainerTransform {
    operator fun invoke(scaleFactors: Pair<Float, Float>, transform: HairTransform): HairTransform {
        // The first factor is passed to scaled as x, the second as y.
        val (scaleX, scaleY) = scaleFactors
        val targetContainerSize = transform.scaled(scaleX, scaleY)
        Logger.tag("hairTransform")
        Logger.d("big container size $targetContainerSize")
        return targetContainerSize
    }
}
