/*
 * Defines the arrow rows shown inside a setting card, each with an icon and a title. One variant
 * adds an optional subtitle and the other adds an optional right-side image given as a string.
 */
package com.britefen.welderex.ui.setting.adapter

import androidx.annotation.Keep
import com.britefen.welderex.R
import ui.adapter.AdapterItem

@Keep
sealed class ArrowItem : AdapterItem() {
    abstract val image: Int
    abstract val title: String

    /**
     * CardListAdapter picks the provider for every arrow row by this view type.
     */
    override val itemType: Int
        get() = 1

    data class ImageTitle(
        override val image: Int,
        override val title: String,
        val subTitle: String? = null
    ) : ArrowItem() {
        /**
         * Uses the forward-arrow drawable as the icon when none is given.
         */
        constructor(title: String, subTitle: String?) : this(R.drawable.baseline_arrow_forward_24, title, subTitle)
    }

    data class ImageTitleImage(
        override val image: Int,
        override val title: String,
        val rightImage: String?
    ) : ArrowItem() {
        constructor(title: String, rightImage: String?) : this(R.drawable.baseline_arrow_forward_24, title, rightImage)
    }
}
