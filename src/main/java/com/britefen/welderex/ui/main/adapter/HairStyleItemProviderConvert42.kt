/*
 * Click handler for a hair style row that reports the row's fl_overlay view, the style model and
 * the current adapter position to the provider, with a null parent position.
 */
package com.britefen.welderex.ui.main.adapter

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.britefen.welderex.R

internal class HairStyleItemProviderConvert42(
    private val provider: HairStyleItemProvider,
    private val item: MainItem,
    private val holder: BaseViewHolder
) : (ConstraintLayout) -> Unit {
    override fun invoke(layout: ConstraintLayout) {
        val frameLayout: FrameLayout = layout.findViewById(R.id.fl_overlay)
        provider.onClick?.invoke(frameLayout, item as HairStyleModel, holder.adapterPosition, null)
    }
}
