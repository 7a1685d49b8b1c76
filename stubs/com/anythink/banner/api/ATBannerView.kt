// Stand-in for the TopOn/AnyThink banner view (com.anythink.banner.api; not served by any registry).
// An empty view: loadAd() reports loaded and shown when the stand-in SDK has fill, else failed.
package com.anythink.banner.api

import android.content.Context
import android.widget.FrameLayout
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATSDK
import com.anythink.core.api.AdError

class ATBannerView(context: Context) : FrameLayout(context) {
    private var placementId: String = ""
    private var listener: ATBannerListener? = null

    fun setPlacementId(placementId: String) {
        this.placementId = placementId
    }

    fun setBannerAdListener(listener: ATBannerListener?) {
        this.listener = listener
    }

    fun loadAd() {
        post {
            if (ATSDK.hasFill) {
                listener?.onBannerLoaded()
                listener?.onBannerShow(ATAdInfo(placementId))
            } else {
                listener?.onBannerFailed(AdError("4001", "no fill"))
            }
        }
    }
}
