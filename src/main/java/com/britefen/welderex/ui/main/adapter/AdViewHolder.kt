/*
 * Plain view holder that wraps the inflated ad layout and adds no behaviour.
 */
package com.britefen.welderex.ui.main.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AdViewHolder(
    view: View,
) : BaseViewHolder(view) {
}
