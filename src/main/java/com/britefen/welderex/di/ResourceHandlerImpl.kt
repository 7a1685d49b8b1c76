/*
 * Answers ResourceHandler calls by reading from the wrapped Context's resources and theme, and
 * keeps no state beyond that context.
 */
package com.britefen.welderex.di

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.britefen.welderex.R
import com.solveno.common.utils.ResourceHandler

/**
 * ResourceHandler over the application context's resources and theme.
 */
class ResourceHandlerImpl(private val context: Context) : ResourceHandler {
    override fun getString(resId: Int): String = context.getString(resId)

    /**
     * The spread operator passes formatArgs on as separate format arguments instead of as a single
     * array argument.
     */
    override fun getFormattedString(resId: Int, vararg formatArgs: Any): String =
        context.getString(resId, *formatArgs)

    /**
     * The recommended hair colours.
     */
    override fun getIntArray(): IntArray = context.resources.getIntArray(R.array.recommend_colors)

    /**
     * Reads the whole array again on each call just to take its size.
     */
    override fun getCount(): Int = getIntArray().size

    override fun getColor(resId: Int): Int = ContextCompat.getColor(context, resId)

    override fun getDimensionPixelSize(resId: Int): Int = context.resources.getDimensionPixelSize(resId)

    override fun getPrimaryColor(): Int {
        val value = TypedValue()
        // Passing true follows references, so value.data holds the final colour rather than a
        // resource id.
        context.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)
        return value.data
    }
}
