/*
 * Declares resource lookups for implementations to supply: plain and formatted strings, colors,
 * pixel dimensions, the theme's primary color, and an int array alongside a count.
 */
package com.solveno.common.utils

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes

interface ResourceHandler {
    fun getString(@StringRes resId: Int): String
    fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any): String

    fun getIntArray(): IntArray

    fun getCount(): Int

    fun getColor(@ColorRes resId: Int): Int

    fun getDimensionPixelSize(@DimenRes resId: Int): Int

    /**
     * The theme's colorPrimary.
     */
    fun getPrimaryColor(): Int
}
