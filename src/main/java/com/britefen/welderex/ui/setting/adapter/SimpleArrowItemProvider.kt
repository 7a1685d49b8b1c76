/*
 * Renders ArrowItem rows in the setting_item layout. Each bind sets the icon and title, then shows
 * either a subtitle or a rounded right-hand image, depending on the item subtype, and forwards row
 * taps to the optional click listener. A partial update carrying the "update_item" payload rebinds
 * the whole row through the same full convert path.
 */
package com.britefen.welderex.ui.setting.adapter

import ui.adapter.AdapterItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solveno.common.exts.onClick
import com.britefen.welderex.R
import ui.DensityUtils

class SimpleArrowItemProvider(
    val clickListener: ((view: View, item: ArrowItem, position: Int) -> Unit)? = null,
    var longClickListener: ((view: View, item: ArrowItem, position: Int) -> Unit)? = null
) : BaseItemProvider<AdapterItem>() {
    override val layoutId = R.layout.setting_item

    override fun convert(helper: BaseViewHolder, item: AdapterItem) {
        // Items that are not ArrowItem are skipped and their view is left unchanged.
        if (item !is ArrowItem) return


        helper.setImageResource(R.id.icon, item.image)
        helper.setText(R.id.title, item.title)

        // Each branch sets the visibility of both subTitle and rightImage, because recycled rows
        // could otherwise keep the other variant's view showing.
        when (item) {
            is ArrowItem.ImageTitle -> {
                helper.getView<TextView>(R.id.subTitle).visibility = View.VISIBLE
                helper.getView<AppCompatImageView>(R.id.rightImage).visibility = View.GONE
                // A null subtitle is shown as empty text.
                helper.setText(R.id.subTitle, item.subTitle ?: "")
            }
            is ArrowItem.ImageTitleImage -> {
                helper.getView<TextView>(R.id.subTitle).visibility = View.GONE
                val rightImageView = helper.getView<AppCompatImageView>(R.id.rightImage)
                rightImageView.visibility = View.VISIBLE
                Glide.with(rightImageView)
                    .load(item.rightImage)
                    .transform(
                        RoundedCorners(
                            DensityUtils.dpToPx(4).toInt()
                        )
                    )
                    .into(rightImageView)
            }
        }
        // Each bind replaces the previous listener, and the position is read from adapterPosition
        // at tap time, so a moved row reports its current index.
        helper.getView<ConstraintLayout>(R.id.container).onClick {
            clickListener?.invoke(it, item, helper.adapterPosition)
        }
    }

    final override fun convert(helper: BaseViewHolder, item: AdapterItem, payloads: List<Any>) {
        // Only the first payload is checked. An empty payload list returns without binding, and
        // any value other than "update_item" does nothing.
        val playLoad = payloads.firstOrNull() ?: return
        when {
            playLoad == "update_item" -> {
                convert(helper, item)
            }
        }
    }

    /**
     * The adapter routes items reporting view type 1 to this provider.
     */
    override val itemViewType = 1
}
