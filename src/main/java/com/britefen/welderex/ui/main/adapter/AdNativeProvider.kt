/*
 * Supplies the view holders for ad slots in the main list by inflating the ad layout into an
 * AdViewHolder.
 */
package com.britefen.welderex.ui.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.britefen.welderex.R
import logging.Logger

class AdNativeProvider(
    var listener: OnNativeListCallback? = null
) : BaseItemProvider<MainItem>() {
    override val layoutId = R.layout.native_ad_layout
    /**
     * Equals AdNativeModel.itemType, which is how the multi-type adapter routes those items to
     * this provider.
     */
    override val itemViewType = R.layout.native_ad_layout

    interface OnNativeListCallback {
    }

    override fun convert(holder: BaseViewHolder, item: MainItem) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        Logger.e("onCreateAdViewHolder: 创建adView")
        // Passing false leaves attaching the view to parent to the adapter rather than to this
        // method.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.native_ad_layout, parent, false)

        return AdViewHolder(view)
    }
}
