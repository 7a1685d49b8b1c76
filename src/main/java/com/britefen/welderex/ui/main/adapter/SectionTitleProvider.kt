/*
 * Binds type-6 section headers with a title and subtitle, and only the subtitle reports clicks,
 * passing the header model and the row's current adapter position.
 */
package com.britefen.welderex.ui.main.adapter

import android.view.View
import androidx.loader.R as LoaderR
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solveno.common.exts.onClick
import com.britefen.welderex.R

class SectionTitleProvider(val onTitleClick: ((SectionTitleModel, Int) -> Unit)? = null) :
    BaseItemProvider<MainItem>() {
    override val itemViewType: Int
        get() = 6
    override val layoutId: Int
        get() = R.layout.item_main_title

    override fun convert(holder: BaseViewHolder, item: MainItem) {
        val titleModel = item as? SectionTitleModel
        titleModel?.let {
            // The title text goes to the view with androidx.loader's title id.
            holder.setText(LoaderR.id.title, it.title)
            holder.setText(R.id.subtitle, it.subTitle)

            // holder.layoutPosition is read when the click happens, so it reflects the row's
            // position at that moment.
            holder.getView<View>(R.id.subtitle).onClick {
                onTitleClick?.invoke(item as SectionTitleModel, holder.layoutPosition)
            }
        }
    }
}
