/*
 * Reports whether the theme's primary text color is dark, which is taken as a sign of a light
 * theme.
 */
package app.dialog

import android.content.Context
import android.graphics.Color
import androidx.annotation.CheckResult
import com.afollestad.materialdialogs.utils.MDUtil.resolveColor

object ColorUtils2 {
    @CheckResult
    fun isLightColor(context: Context): Boolean {
        val color = resolveColor(context, attr = android.R.attr.textColorPrimary)
        // The weighted sum gives a luminance from 0 to 255, and the inverted ratio reaches 0.5
        // when luminance is 127.5 or less. For example, black text gives 1, so the result is true.
        // A resolved color of 0 always returns false.
        return if (color != 0) {
            val red = 0.299 * Color.red(color)
            val green = 0.587 * Color.green(color)
            val blue = 0.114 * Color.blue(color)
            val luminance = red + green + blue
            val relativeLuminance = 1 - luminance / 255
            relativeLuminance >= 0.5
        } else {
            false
        }
    }
}
