/*
 * Holds a setting card's rows and the section type SettingAdapter uses to match cards. View type 2
 * selects CardListProvider.
 */
package com.britefen.welderex.ui.setting.adapter

import androidx.annotation.Keep
import ui.adapter.AdapterItem

@Keep
data class CardListSectionItem(
    val data: List<AdapterItem>,
    val type: AppSettingSectionType,
) : AdapterItem() {
    override val itemType: Int
        get() = 2
}
