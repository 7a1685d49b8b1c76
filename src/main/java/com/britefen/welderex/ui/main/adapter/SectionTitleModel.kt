/*
 * Parcelable section header item with a title and a subtitle.
 */
package com.britefen.welderex.ui.main.adapter

import kotlinx.parcelize.Parcelize

@Parcelize
data class SectionTitleModel(
    val title: CharSequence,
    val subTitle: CharSequence,
) : MainItem {
    override val itemType: Int
        get() = MainAdapter.TITLE_ITEM_TYPE
}
