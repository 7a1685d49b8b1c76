/*
 * Binds each type-7 section row as a horizontal nested RecyclerView backed by a new MainAdapter
 * that shares the section's own item list. Hairstyle clicks in the nested list are passed on with
 * the outer row's position added as the last argument. Payload updates skip the full rebind and
 * forward a single item refresh to that nested adapter.
 */
package com.britefen.welderex.ui.main.adapter

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.britefen.ad.AdManager
import com.britefen.welderex.R
import payload.ItemPayload

class HaircutSectionListProvider(
    private val fragment: Fragment,
    private val adManager: AdManager?,
    private var title: String?,
    private val onCategoryClick: ((HairCategoryUiModel, Int) -> Unit)?,
    private val onBannerClick: ((ImageBannerModel) -> Unit)?,
    val onStyleClick: ((View, HairStyleModel, Int, Int?) -> Unit)?,
    private val onSectionTitleClick: ((SectionTitleModel, Int) -> Unit)?,
    private val adNativeProvider: AdNativeProvider?
) :
    BaseItemProvider<MainItem>() {
    override val layoutId: Int
        get() = R.layout.item_main_section_list

    override val itemViewType: Int
        get() = 7

    /**
     * Always false, so every nested adapter built here gets the same flag.
     */
    private val isSelectable = false

    override fun convert(holder: BaseViewHolder, item: MainItem) {
        val sectionListModel = item as? SectionListModel
        // Items that are not a SectionListModel bind nothing.
        sectionListModel?.let {
            val rvList = holder.getView<RecyclerView>(R.id.rvList)
            // A new horizontal layout manager and a new adapter are set on every full bind of the
            // row.
            rvList.layoutManager =
                LinearLayoutManager(rvList.context, RecyclerView.HORIZONTAL, false)
            val haircutAdapter: BaseQuickAdapter<MainItem, BaseViewHolder> = MainAdapter(
                fragment,
                adManager,
                title,
                onCategoryClick,
                onBannerClick,
                { view, hairStyleModel, position, _ ->
                    onStyleClick?.invoke(view, hairStyleModel, position, holder.layoutPosition)
                },
                onSectionTitleClick,
                adNativeProvider,
                isSelectable
            )
            // The row shows the section's own list, so a hairstyle the view model updates in it
            // (loading progress, unlock) is what the nested refresh binds.
            @Suppress("UNCHECKED_CAST")
            haircutAdapter.setNewInstance(sectionListModel.data as MutableList<MainItem>)
            rvList.adapter = haircutAdapter
        }
    }

    override fun convert(holder: BaseViewHolder, item: MainItem, payloads: List<Any>) {
        // Only the first payload is read; if it is not an ItemPayload the row is left as it is,
        // with no full rebind.
        val p = payloads.firstOrNull() as? ItemPayload ?: return
        // Refresh only the affected item of the nested list
        when (p.type) {
            // p.position indexes the nested list set above; payload type 2 is sent on as nested
            // payload 1.
            2 -> holder.getView<RecyclerView>(R.id.rvList).adapter?.notifyItemChanged(p.position, 1)

            // Payload type 4 is sent on as nested payload 3; any other type does nothing.
            4 -> holder.getView<RecyclerView>(R.id.rvList).adapter?.notifyItemChanged(p.position, 3)
        }
    }
}
