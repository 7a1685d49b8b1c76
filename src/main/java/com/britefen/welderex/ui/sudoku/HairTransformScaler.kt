/*
 * Scales a HairTransform by a pair of horizontal and vertical factors, logs the result under the
 * hairTransform tag, and returns it.
 */
package com.britefen.welderex.ui.sudoku

import logging.Logger

internal class HairTransformScaler {
    suspend operator fun invoke(scale: Pair<Float, Float>, transform: HairTransform): HairTransform {
        val scaledHairTransform = transform.scaled(scale.first, scale.second)
        val log = Logger
        log.tag("hairTransform")
        log.d("small container size $scaledHairTransform")
        return scaledHairTransform
    }
}
