/*
 * Describes each web page the app can open as a parcelable sealed type. Each case may override the
 * default URL, the optional title string resource and the accepted upload type, and keeps the base
 * value for anything it leaves alone.
 */
package com.solveno.common.webview

import android.os.Parcelable
import com.solveno.common.R
import kotlinx.parcelize.Parcelize

sealed class WebViewModel(open val titleRes: Int? = null): Parcelable {
    open val defaultUrl = "https://app.fxwapp.com/html/index/home.html?secret=YOUR_SECRET"

    /**
     * Empty by default; only HaircutAd narrows uploads, to images.
     */
    open val acceptType: String = ""

    @Parcelize
    object Instructions: WebViewModel(){
        override val defaultUrl = "https://support.qq.com/product/YOUR_PRODUCT_ID"
    }

    @Parcelize
    object FeedBack: WebViewModel(R.string.settings_item_feedback){
        override val defaultUrl = "https://support.qq.com/product/YOUR_PRODUCT_ID"
    }

    @Parcelize
    data class Simple(
        val url: String,
        val title: Int,
        val postData: String?) : WebViewModel() {
        /**
         * Getters rather than stored values, so the parcelled url and title are the only source
         * for these overrides.
         */
        override val defaultUrl: String
            get() = url
        override val titleRes: Int
            get() = title
    }

    @Parcelize
    data class HaircutAd(val referer: String = "") : WebViewModel(R.string.common_currency){
        override val acceptType = "image/*"
    }
}
