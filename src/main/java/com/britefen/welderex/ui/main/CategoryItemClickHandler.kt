/*
 * A click callback for a ConstraintLayout that passes the bound item, and the holder's position at
 * the moment of the click, to the provider's onItemClick.
 */
package com.britefen.welderex.ui.main

import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CategoryItemClickHandler(
    private val provider: CategoryItemProvider, private val item: MainItem,
    private val holder: BaseViewHolder
) : (ConstraintLayout) -> Unit {

    override fun invoke(p1: ConstraintLayout) {
        provider.onItemClick.invoke(item, holder.adapterPosition)
    }
}
