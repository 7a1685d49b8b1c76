/*
 * Immutable, parcelable pair of offset-and-scale transforms, one for the hair and one global.
 * scaled rescales the four offsets per axis and keeps both scale factors.
 */
package com.britefen.welderex.ui.sudoku

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
@Parcelize
data class HairTransform(
    // 发型内部变换
    val hairOffsetX: Float = 0f,
    val hairOffsetY: Float = 0f,
    val hairScale: Float = 1f,
    // 全局变换
    val globalOffsetX: Float = 0f,
    val globalOffsetY: Float = 0f,
    val globalScale: Float = 1f
) : Parcelable {

    /**
     * For example, scaled(2f, 0.5f) on offsets (10, 8) gives (20, 4). hairScale and globalScale
     * are copied unchanged.
     */
    fun scaled(scaleX: Float, scaleY: Float) = copy(
        hairOffsetX = hairOffsetX * scaleX,
        hairOffsetY = hairOffsetY * scaleY,
        globalOffsetX = globalOffsetX * scaleX,
        globalOffsetY = globalOffsetY * scaleY
    )
}
