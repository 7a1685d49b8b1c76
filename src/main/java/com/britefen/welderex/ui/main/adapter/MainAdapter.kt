/*
 * Drives the main screen list. It registers one item provider per view type and hands each
 * provider its callbacks, and getItemType lets every item report its own type. Horizontal section
 * rows keep their inner scroll position across recycling: onViewRecycled saves the inner layout
 * state, a RecordScrollState listener keeps it current while scrolling, and onBindViewHolder
 * restores it or scrolls to the start. Both maps are keyed by the section's category sortOrder.
 */
package com.britefen.welderex.ui.main.adapter

import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.britefen.ad.AdManager
import com.britefen.welderex.R

class MainAdapter constructor(
    fragment: Fragment,
    adManager: AdManager? = null,
    imageUrl: String? = null,
    onCategoryClick: ((HairCategoryUiModel, Int) -> Unit)? = null,
    onBannerClick: ((ImageBannerModel) -> Unit)? = null,
    onStyleClick: ((View, HairStyleModel, Int, Int?) -> Unit)? = null,
    onTitleClick: ((SectionTitleModel, Int) -> Unit)? = null,
    provider: AdNativeProvider? = null,
    showOverlay: Boolean = false,
) : BaseProviderMultiAdapter<MainItem>() {

    /**
     * Saved inner-list layout state per section key; a null entry is treated as no state.
     */
    private val scrollStates: MutableMap<String, Parcelable?> = mutableMapOf()
    /**
     * One listener per section key, reused so that the same instance can be removed on recycle.
     */
    private val scrollListeners: MutableMap<String, RecordScrollState> = mutableMapOf()

    init {
        if (provider != null) {
            addItemProvider(provider)
        }

        addItemProvider(CategoryItemProvider(onClick = onCategoryClick))

        addItemProvider(ImageBannerItemProvider(onBannerClick))

        addItemProvider(SectionTitleProvider(onTitleClick))

        addItemProvider(
            HairStyleItemProvider(
                fragment = fragment,
                imageUrl = imageUrl,
                onClick = onStyleClick,
                showOverlay = showOverlay
            )
        )

        // The section list provider receives the same callbacks, so clicks inside a horizontal row
        // reach the same handlers as top-level items. imageUrl is passed to it as its title.
        addItemProvider(
            HaircutSectionListProvider(
                fragment = fragment,
                adManager = adManager,
                title = imageUrl,
                onCategoryClick = onCategoryClick,
                onBannerClick = onBannerClick,
                onStyleClick = onStyleClick,
                onSectionTitleClick = onTitleClick,
                adNativeProvider = provider
            )
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        when (holder.itemViewType) {
            HORIZONTAL_LIST_ITEM_TYPE -> {
                // For example, a category with sortOrder 3 gives the key "3".
                val sectionKey = holder.layoutPosition.toSectionKey()
                val savedState = scrollStates[sectionKey]
                val recyclerView = holder.itemView.findViewById<RecyclerView>(R.id.rvList)
                recyclerView?.apply {
                    if (savedState != null) {
                        layoutManager?.onRestoreInstanceState(savedState)
                    } else {
                        // Without saved state the row starts at its first item, so a reused view
                        // does not keep another section's offset.
                        layoutManager?.scrollToPosition(0)
                    }
                    val listener = scrollListeners.getOrPut(sectionKey) {
                        RecordScrollState(scrollStates, sectionKey)
                    }
                    addOnScrollListener(listener)
                }
            }
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        when (holder.itemViewType) {
            HORIZONTAL_LIST_ITEM_TYPE -> {
                // If the holder has no layout position (-1), getOrNull yields null and the
                // fallback key is used.
                val sectionKey = holder.layoutPosition.toSectionKey()
                val recyclerView = holder.itemView.findViewById<RecyclerView>(R.id.rvList)
                // Saved here as well, so the state survives even when the row was never scrolled.
                scrollStates[sectionKey] = recyclerView?.layoutManager?.onSaveInstanceState()
                scrollListeners[sectionKey]?.let { listener ->
                    recyclerView.removeOnScrollListener(listener)
                }
            }

            // native ad item
            9 -> {
                if (holder is AdViewHolder) {
                }
            }

            else -> {}
        }
    }

    fun Int.toSectionKey(): String {
        // Positions that are not SectionListModel items, or that have no category sortOrder, all
        // share one fallback key.
        return (data.getOrNull(this) as? SectionListModel)?.category?.sortOrder?.toString()
            ?: ""
    }

    override fun getItemType(data: List<MainItem>, position: Int): Int = data[position].itemType

    companion object {
        const val CATEGORY_ITEM_TYPE = 1
        const val HAIR_STYLE_ITEM_TYPE = 4
        const val TITLE_ITEM_TYPE = 6
        const val HORIZONTAL_LIST_ITEM_TYPE = 7
    }
}
