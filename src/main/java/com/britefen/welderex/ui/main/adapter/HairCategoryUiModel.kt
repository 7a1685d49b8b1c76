/*
 * Parcelable list item of type 1 that describes a hair category row: its title, gender, category
 * and a drawable resource id for its model image.
 */
package com.britefen.welderex.ui.main.adapter

import androidx.annotation.DrawableRes
import com.britefen.welderex.data.HairCutCategory
import com.britefen.welderex.ui.main.widget.Gender
import kotlinx.parcelize.Parcelize

@Parcelize
data class HairCategoryUiModel(
    val title: String,
    val gender: Gender,
    val hairCutCategory: HairCutCategory,
    @DrawableRes val modelDrawableRes: Int
) : MainItem {
    override val itemType: Int
        get() = 1
}
