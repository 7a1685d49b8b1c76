/*
 * Adapter for a row of color swatches, where each item is a color int. The full bind tints a
 * circle drawable with that color and shows a filled or empty check icon. A tap moves the single
 * selection and refreshes the old row and the new row with payload 1, so only their check icons
 * are redrawn. It then reports the color and position to onColorSelected.
 */
package com.britefen.welderex.ui.style.widget

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solveno.common.exts.getDrawable
import com.solveno.common.exts.onClick
import com.google.android.material.R

class ColorListAdapter(
    val onColorSelected: ((Int, Int) -> Unit)? = null
) :
    BaseQuickAdapter<Int, BaseViewHolder>(com.britefen.welderex.R.layout.color_list_item) {
    /**
     * Adapter position of the single checked row. Null means nothing is selected.
     */
    var selectedPosition: Int? = null

    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.getView<ConstraintLayout>(R.id.container)
            .onClick {
                val currentPosition = holder.adapterPosition
                // The old row is refreshed first so its check clears. Tapping the selected row
                // again refreshes the same position twice.
                selectedPosition?.let { notifyItemChanged(it, 1) }
                selectedPosition = currentPosition
                notifyItemChanged(currentPosition, 1)
                onColorSelected?.invoke(item, holder.adapterPosition)
            }

        holder.itemView.getDrawable(
            com.britefen.welderex.R.drawable.circle
        )?.let {
            // The circle is tinted with the row's own color int.
            DrawableCompat.setTint(it, item)
            holder.setImageDrawable(com.britefen.welderex.R.id.circle_view, it)
        }

        holder.setImageResource(
            com.britefen.welderex.R.id.iv_check,
            if (selectedPosition != holder.adapterPosition) com.britefen.welderex.R.drawable.ic_empty_check else com.britefen.welderex.R.drawable.check
        )
    }

    /**
     * Any payload other than 1 leaves the row unchanged on this path.
     */
    override fun convert(holder: BaseViewHolder, item: Int, payloads: List<Any>) {
        // Payload 1: the selection changed, only the check mark is refreshed
        when (payloads.firstOrNull()) {
            1 ->
                holder.setImageDrawable(
                    com.britefen.welderex.R.id.iv_check,
                    when (selectedPosition) {
                        // Rows that are not selected get the empty-check icon on this path.
                        holder.adapterPosition -> holder.itemView.getDrawable(com.britefen.welderex.R.drawable.check)
                        else -> holder.itemView.getDrawable(com.britefen.welderex.R.drawable.ic_empty_check)
                    }
                )
        }
    }
}
