/*
 * Title click handler: it passes onTitleClick the item as SectionTitleModel and the holder's
 * position at click time. A null callback does nothing.
 */
package com.britefen.welderex.ui.main.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class SectionTitleProviderConvert1(
    private val provider: SectionTitleProvider,
    private val item: MainItem,
    private val holder: BaseViewHolder
) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        provider.onTitleClick?.invoke(item as SectionTitleModel, holder.adapterPosition)
    }
}
