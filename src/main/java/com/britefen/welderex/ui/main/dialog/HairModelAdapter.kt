/*
 * Binds each HairModelType in the list to one item_hair_model row, whose only content is the
 * model's imageResId shown in the row's image view.
 */
package com.britefen.welderex.ui.main.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.britefen.welderex.R
import com.britefen.welderex.data.HairModelType

class HairModelAdapter(data: MutableList<HairModelType>) :
    BaseQuickAdapter<HairModelType, BaseViewHolder>(
        R.layout.item_hair_model,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: HairModelType) {
        holder.setImageResource(R.id.image, item.imageResId)
    }
}
