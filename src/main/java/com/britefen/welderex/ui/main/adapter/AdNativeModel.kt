/*
 * Parcelable list item marking an ad slot, typed by the ad layout id.
 */
package com.britefen.welderex.ui.main.adapter

import com.britefen.welderex.R
import kotlinx.parcelize.Parcelize

@Parcelize
class AdNativeModel : MainItem {
    override val itemType: Int
        get() = R.layout.native_ad_layout
}
