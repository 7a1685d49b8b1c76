// Stand-in for the TopOn/AnyThink splash ad (com.anythink.splashad.api.ATSplashAd; not served by any registry).
// Plain: loadAd() reports onAdLoaded(false) when the stand-in SDK has fill, else onNoAdError at once (posted to
// the main looper); show() reports show then dismiss.
package com.anythink.splashad.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATMediationRequestInfo
import com.anythink.core.api.ATSDK
import com.anythink.core.api.AdError

class ATSplashAd(
    val context: Context,
    val placementId: String,
    val requestInfo: ATMediationRequestInfo?,
    private val listener: ATSplashExListener?,
    val fetchAdTimeout: Int
) {
    private val handler = Handler(Looper.getMainLooper())

    var localExtra: Map<String, Any>? = null
        private set

    fun setLocalExtra(map: Map<String, Any>) {
        localExtra = map
    }

    fun isAdReady(): Boolean = ATSDK.hasFill

    fun loadAd() {
        handler.post {
            if (ATSDK.hasFill) listener?.onAdLoaded(false)
            else listener?.onNoAdError(AdError("4001", "no fill"))
        }
    }

    fun show(activity: Activity, container: ViewGroup) {
        handler.post {
            val info = ATAdInfo(placementId)
            listener?.onAdShow(info)
            listener?.onAdDismiss(info, null)
        }
    }
}
