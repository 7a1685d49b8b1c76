/*
 * Relays a style click from a nested list to the provider's onStyleClick, replacing the incoming
 * parent position with this section's current adapter position.
 */
package com.britefen.welderex.ui.main.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class HaircutSectionListProviderConvert11(
    private val provider:HaircutSectionListProvider,
    private val holder:BaseViewHolder):(View,HairStyleModel,Int,Int?)->Unit{
    override fun invoke(view: View, model: HairStyleModel, position: Int, parentPosition: Int?) {
        provider.onStyleClick?.invoke(view,model,position,holder.adapterPosition)
    }
}
