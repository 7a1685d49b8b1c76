/*
 * Binds category rows of the main list. It fills the title and drawable from a HairCategoryUiModel
 * and attaches a click handler to the row's container. Items of any other MainItem type are left
 * untouched.
 */
package com.britefen.welderex.ui.main.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.loader.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solveno.common.exts.click

internal class CategoryItemProvider(
    val onClick: ((HairCategoryUiModel, Int) -> Unit)?
) : BaseItemProvider<MainItem>() {
    override val itemViewType: Int
        get() = MainAdapter.CATEGORY_ITEM_TYPE

    override val layoutId: Int
        get() = com.britefen.welderex.R.layout.item_category_hair_cut

    override fun convert(helper: BaseViewHolder, item: MainItem) {
        if (item is HairCategoryUiModel) {
            with(helper) {
                setText(R.id.title, item.title)
                setImageResource(com.britefen.welderex.R.id.image, item.modelDrawableRes)
                // The handler is given the provider, item and holder, so it can reach onClick when
                // the click happens.
                container.click(CategoryItemProviderConvert1(this@CategoryItemProvider, item, helper))
            }
        }
    }

    companion object {
        private val BaseViewHolder.container get() = getView<ConstraintLayout>(com.google.android.material.R.id.container)
    }
}
