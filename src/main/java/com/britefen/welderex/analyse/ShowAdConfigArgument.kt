/*
 * Holds startTimes, probability and changeHaircutTimes, which default to 1, 0.5f and 50L.
 */
package com.britefen.welderex.analyse

import androidx.annotation.Keep

@Keep
data class ShowAdConfigArgument(
    val startTimes: Int = 1,
    val probability: Float = 0.5f,
    val changeHaircutTimes: Long = 50L
)
