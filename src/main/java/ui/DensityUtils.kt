/*
 * Converts dp to pixels with the system display metrics rather than a context's, and reads a
 * context's screen width in pixels.
 */
package ui

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

object DensityUtils {
    fun dpToPx(dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics)

    fun dp(dp: Int): Float = dpToPx(dp)

    fun dp2px(dp: Int): Float = dpToPx(dp)

    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}

val Int.dp: Float get() = DensityUtils.dpToPx(this)

/**
 * Despite its name, this also reads the number as dp, so 10.px equals 10.dp.
 */
val Int.px: Float get() = DensityUtils.dpToPx(this)

fun Int.dpToPx(): Float = DensityUtils.dpToPx(this)

fun Context.screenWidth(): Int = DensityUtils.screenWidth(this)
