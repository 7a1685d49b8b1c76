/*
 * Parcelable list item of type 4 that pairs a HairCut with a WidthMode.
 */
package com.britefen.welderex.ui.main.adapter

import com.britefen.welderex.data.HairCut
import kotlinx.parcelize.Parcelize

@Parcelize
data class HairStyleModel(
    val hairCut: HairCut,
    val widthMode: WidthMode
) : MainItem {
    override val itemType: Int
        get() = 4
}
