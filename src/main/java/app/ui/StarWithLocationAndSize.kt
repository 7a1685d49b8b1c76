/*
 * Groups a bounding rect, a translation point and an integer rotation.
 */
package app.ui

import android.graphics.PointF
import android.graphics.RectF

data class StarWithLocationAndSize(
    val size: RectF,
    val translation: PointF,
    val rotation: Int
)
