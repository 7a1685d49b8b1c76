/*
 * A grid adapter that loads each WorkFile's image with Glide and switches the item overlay between
 * edit mode and selection mode according to the editable flag. A full bind loads the image and
 * refreshes the overlay. A bind with the single-choice payload refreshes only the overlay and
 * leaves the image as it is. Click handlers are attached again on each refresh and read
 * holder.adapterPosition when the tap happens, so they report the row's current position.
 */
package com.britefen.welderex.ui.main.work

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solveno.common.exts.onClick
import com.britefen.welderex.R
import works.WorkFile

/**
 * This marker is sent as an item-change payload so that only the selection overlay is redrawn and
 * the image is not loaded again.
 */
private const val PAYLOAD_SINGLE_CHOICE = 1

class WorkAdapter(
    private val fragment: Fragment,
    private val eventListener: EventListener?
) : BaseQuickAdapter<WorkFile, BaseViewHolder>(
    layoutResId = R.layout.fragment_work_list_item,
    data = null
) {

    interface EventListener {
        fun onItemClick(item: WorkFile, position: Int)
        fun onSelectClick(item: WorkFile, position: Int)
        fun onEditClick(item: WorkFile)
    }

    /**
     * This flag is read only during binding, so changing it shows nothing until the items are
     * bound again.
     */
    var editable = false

    override fun convert(holder: BaseViewHolder, item: WorkFile) {
        Glide.with(fragment).load(item.file).into(holder.getView<ImageView>(R.id.iv_photo))
        updateSelectedState(holder, item)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: WorkFile,
        payloads: List<Any>
    ) {
        // Only the first payload is checked, and any other value leaves the row untouched.
        val payloadType = payloads.firstOrNull()

        when (payloadType) {
            PAYLOAD_SINGLE_CHOICE -> updateSelectedState(holder, item)
        }
    }

    private fun updateSelectedState(holder: BaseViewHolder, item: WorkFile) {
        holder.getView<ImageView>(R.id.iv_photo).onClick {
            eventListener?.onItemClick(item, holder.adapterPosition)
        }

        holder.getView<View>(R.id.v_mask).let {
            // In selection mode the mask and the select icon are shown and the edit button is
            // hidden; when editable is false, the reverse holds.
            it.visibility = if (editable) View.VISIBLE else View.GONE
            it.onClick {
                eventListener?.onSelectClick(item, holder.adapterPosition)
            }
        }

        holder.getView<ImageView>(R.id.iv_select).let {
            it.visibility = if (editable) View.VISIBLE else View.GONE
            // The checked look comes from the view's selected state, which follows the item's
            // isSelected flag.
            it.setSelected(item.isSelected)

            it.onClick {
                eventListener?.onSelectClick(item, holder.adapterPosition)
            }
        }

        holder.getView<ImageView>(R.id.fl_edit).let {
            it.visibility = if (!editable) View.VISIBLE else View.GONE

            it.onClick {
                eventListener?.onEditClick(item)
            }
        }
    }
}
