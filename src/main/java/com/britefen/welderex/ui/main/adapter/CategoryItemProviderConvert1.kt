/*
 * Click handler for a category row that forwards the click to the provider's onClick when one is
 * set.
 */
package com.britefen.welderex.ui.main.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class CategoryItemProviderConvert1(
    private val provider:CategoryItemProvider,
    private val item:MainItem,
    private val holder:BaseViewHolder):(ConstraintLayout)->Unit{
    override fun invoke(layout: ConstraintLayout) {
        // The position is read at click time, and the cast throws for any item that is not a
        // HairCategoryUiModel.
        provider.onClick?.invoke(item as HairCategoryUiModel,holder.adapterPosition)
    }
}
