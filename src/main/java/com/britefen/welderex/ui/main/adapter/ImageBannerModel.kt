/*
 * Parcelable list item of type 3 that holds a banner title and a drawable resource id.
 */
package com.britefen.welderex.ui.main.adapter

import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageBannerModel(
    val title: String,
    @DrawableRes
    val imageResId: Int
) : MainItem {
    override val itemType: Int
        get() = 3
}
