/*
 * Lists the setting screen's section cards and spacer rows, sending each one to CardListProvider
 * or BlankItemProvider by view type. Its diff callback treats cards with the same section type as
 * the same card. When their rows differ, it sends "update_list" so CardListProvider refreshes the
 * inner list in place. The click callback passed in goes to the inner card lists, and long clicks
 * get null.
 */
package com.britefen.welderex.ui.setting.adapter

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import ui.adapter.AdapterItem
import ui.adapter.BlankItemProvider

/**
 * 设置页面的Adapter
 */
class SettingAdapter(onPreviewAlbumItemClick: ((View, ArrowItem, Int) -> Unit)? = null) :
    BaseProviderMultiAdapter<AdapterItem>() {

    init {
        setDiffCallback(object : DiffUtil.ItemCallback<AdapterItem>() {
            override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
                // Items of different view types never match.
                return if (oldItem.itemType != newItem.itemType) false
                else {
                    if (oldItem is BlankItem && newItem is BlankItem) {
                        // Spacers match only at equal height, so a new height becomes a removal
                        // plus an insertion rather than an update.
                        oldItem.height == newItem.height
                    } else if (oldItem is CardListSectionItem && newItem is CardListSectionItem) {
                        // Cards match by section type, so a new Common card takes the old Common
                        // card's place.
                        oldItem.type == newItem.type
                    } else {
                        oldItem == newItem
                    }
                }
            }

            override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
                return if (oldItem is CardListSectionItem && newItem is CardListSectionItem) {
                    // Only the rows are compared, so a card with equal rows counts as unchanged.
                    oldItem.data == newItem.data
                } else {
                    oldItem == newItem
                }
            }

            override fun getChangePayload(oldItem: AdapterItem, newItem: AdapterItem): Any? {
                // For a card, this tag reaches CardListProvider's payload bind, which swaps in the
                // new inner rows.
                return if (oldItem is BlankItem) {
                    "update height"
                } else if (oldItem is CardListSectionItem) {
                    "update_list"
                } else {
                    super.getChangePayload(oldItem, newItem)
                }
            }
        })

        addItemProvider(
            CardListProvider(
                RecyclerView.RecycledViewPool(),
                onPreviewAlbumItemClick,
                null
            )
        )

        addItemProvider(BlankItemProvider())
    }

    override fun getItemType(data: List<AdapterItem>, position: Int): Int {
        // Each item reports its own view type, which picks the provider that binds it.
        return data[position].itemType
    }
}
