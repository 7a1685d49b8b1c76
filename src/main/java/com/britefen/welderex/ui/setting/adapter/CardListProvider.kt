/*
 * Binds a setting section card. It reads a CardListSectionItem, sets the card's side margins and
 * fills the card's inner RecyclerView with a new CardListAdapter over the section's rows. All
 * inner lists use the one recycled view pool passed in by the owner, so row views can be reused
 * across cards. A partial bind carrying the "update_list" payload gives the new rows to the
 * existing inner adapter instead of building a new adapter.
 */
package com.britefen.welderex.ui.setting.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.britefen.welderex.R
import ui.adapter.AdapterItem
import ui.dp

/**
 * 卡片列表
 */
class CardListProvider(
    private val recycledViewPool: RecyclerView.RecycledViewPool,
    private val onItemClick: ((View, ArrowItem, Int) -> Unit)?,
    private val onItemLongClick: ((View, ArrowItem, Int) -> Unit)?
) : BaseItemProvider<AdapterItem>() {

    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.item_section_with_action

    private val dividerDecoration = lazy {
        // Lazy, so the drawable is loaded from context only at the first bind and then reused for
        // every card.
        DividerItemDecorator(AppCompatResources.getDrawable(context, R.drawable.shape_divider)!!)
    }

    override fun convert(helper: BaseViewHolder, item: AdapterItem) {
        // Only view type 2 reaches this provider. Any other item would throw a ClassCastException
        // here.
        item as CardListSectionItem

        val container = (helper.getView(R.id.container) as CardView)
        (container.layoutParams as ViewGroup.MarginLayoutParams).let {
            // Side margins are 8dp each, converted to pixels by the dp extension.
            it.marginStart = 8.dp.toInt()
            it.marginEnd = 8.dp.toInt()

            container.layoutParams = it
        }

        val rcItems = helper.getView<RecyclerView>(R.id.rcItems).apply {
            setRecycledViewPool(recycledViewPool)
        }

        // Each full bind builds a new inner adapter, so a reused card view drops its old adapter
        // and rows.
        rcItems.adapter = CardListAdapter(onItemClick = onItemClick, onItemLongClick = onItemLongClick).apply {
            setList(item.data)
        }

        // Removing the decoration first stops a rebound card from holding it twice, which would
        // draw every line twice.
        rcItems.removeItemDecoration(dividerDecoration.value)
        rcItems.addItemDecoration(dividerDecoration.value)
    }

    override fun convert(helper: BaseViewHolder, item: AdapterItem, payloads: List<Any>) {
        // Only the first payload is checked. Any other payload leaves the card as it is.
        payloads.firstOrNull()?.let { payload ->
            if (payload == "update_list") {
                helper.getView<RecyclerView>(R.id.rcItems).let { recyclerView ->
                    item as CardListSectionItem
                    (recyclerView.adapter as? CardListAdapter)?.setList(item.data)
                }
            }
        }
    }
}
