/*
 * Parcelable item for one horizontal row, holding a category and its nested items.
 */
package com.britefen.welderex.ui.main.adapter

import com.britefen.welderex.data.HairCutCategory
import kotlinx.parcelize.Parcelize

@Parcelize
data class SectionListModel(
    val category: HairCutCategory,
    val data: List<MainItem>,
) : MainItem {
    override val itemType: Int
        get() = MainAdapter.HORIZONTAL_LIST_ITEM_TYPE
}
