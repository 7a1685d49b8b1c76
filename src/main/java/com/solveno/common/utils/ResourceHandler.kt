package com.solveno.common.utils

import androidx.annotation.StringRes

interface ResourceHandler {
    fun getString(@StringRes resId: Int): String
    /**
     * Fills the string resource's placeholders with formatArgs, in order.
     */
    fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any): String

    fun getIntArray(): IntArray

    fun getCount(): Int
}
