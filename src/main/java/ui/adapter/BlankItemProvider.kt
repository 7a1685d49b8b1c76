/*
 * Binds blank spacer rows in a multi-type list: both a full bind and a partial bind carrying the
 * "update height" payload set the spacer frame's height from the item.
 */
package ui.adapter

import android.widget.FrameLayout
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.britefen.welderex.R
import com.britefen.welderex.ui.setting.adapter.BlankItem

class BlankItemProvider : BaseItemProvider<AdapterItem>() {

    override val itemViewType: Int = AdapterItem.TYPE_BLANK
    override val layoutId: Int = R.layout.list_blank_item

    override fun convert(
        helper: BaseViewHolder,
        item: AdapterItem,
        payloads: List<Any>
    ) {
        // Only the first payload is checked, so any other payload, or none, leaves the view
        // unchanged.
        when (payloads.firstOrNull()) {
            "update height" -> updateHeight(helper, item)
        }
    }

    override fun convert(helper: BaseViewHolder, item: AdapterItem) {
        updateHeight(helper, item)
    }

    fun updateHeight(helper: BaseViewHolder, item: AdapterItem) {
        val blankView = helper.getView<FrameLayout>(R.id.bottom_space)
        // Items given to this provider must be BlankItem, because the cast throws otherwise.
        val blankItem = item as BlankItem
        blankView.layoutParams.height = blankItem.height
    }
}
