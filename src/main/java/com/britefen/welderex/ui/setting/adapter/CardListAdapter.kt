/*
 * Lists the rows inside one setting card, sending arrow rows and blank spacers to their providers
 * by each item's view type. Its diff callback decides which rows count as the same row across a
 * diffed update. It also decides which payload string tags a changed row for a partial bind.
 */
package com.britefen.welderex.ui.setting.adapter

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import ui.adapter.AdapterItem
import ui.adapter.BlankItemProvider

class CardListAdapter(
    data: MutableList<AdapterItem>? = null,
    onItemClick: ((View, ArrowItem, Int) -> Unit)? = null,
    onItemLongClick: ((View, ArrowItem, Int) -> Unit)? = null
) : BaseProviderMultiAdapter<AdapterItem>(data) {

    init {
        addItemProvider(SimpleArrowItemProvider(onItemClick, onItemLongClick))

        addItemProvider(BlankItemProvider())

        setDiffCallback(object : DiffUtil.ItemCallback<AdapterItem>() {
            override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
                // Rows of different view types are never the same row.
                return if (oldItem.itemType != newItem.itemType) false
                else {
                    if (oldItem is BlankItem && newItem is BlankItem) {
                        // Any two spacers match whatever their heights, so a new height arrives as
                        // a content change.
                        true
                    } else if (oldItem is ArrowItem && newItem is ArrowItem){
                        // Arrow rows match by icon alone, so a changed title keeps the same row
                        // and only rebinds it.
                        oldItem.image == newItem.image
                    } else {
                        oldItem == newItem
                    }
                }
            }

            override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
                // Data-class equality compares every field, so a changed title, subtitle, right
                // image or height marks the row as changed.
                return oldItem == newItem
            }

            override fun getChangePayload(oldItem: AdapterItem, newItem: AdapterItem): Any? {
                // The string tags the kind of change for a partial bind. Other item types get the
                // default payload, which is null.
                return if (oldItem is BlankItem) {
                    "update height"
                } else if (oldItem is ArrowItem) {
                    "update_item"
                } else {
                    super.getChangePayload(oldItem, newItem)
                }
            }
        })
    }

    override fun getItemType(data: List<AdapterItem>, position: Int): Int {
        // Each item supplies its own view type, which must equal the itemViewType of a registered
        // provider.
        return data[position].itemType
    }
}
