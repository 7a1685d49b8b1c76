// Stand-in for the TopOn/AnyThink interstitial ad (com.anythink.interstitial.api.ATInterstitial; not served
// by any registry). Plain: it is "ready" when the stand-in SDK has fill; show() reports show then close at
// once (posted to the main looper), or a video error when there is no fill.
package com.anythink.interstitial.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATSDK
import com.anythink.core.api.AdError

class ATInterstitial(val context: Context, val placementId: String) {
    private val handler = Handler(Looper.getMainLooper())
    private var listener: ATInterstitialListener? = null

    fun setAdListener(listener: ATInterstitialListener?) {
        this.listener = listener
    }

    fun isAdReady(): Boolean = ATSDK.hasFill

    fun load() {
        handler.post {
            if (ATSDK.hasFill) listener?.onInterstitialAdLoaded()
            else listener?.onInterstitialAdLoadFail(AdError("4001", "no fill"))
        }
    }

    fun show(activity: Activity?) {
        val l = listener
        handler.post {
            if (ATSDK.hasFill) {
                val info = ATAdInfo(placementId)
                l?.onInterstitialAdShow(info)
                l?.onInterstitialAdClose(info)
            } else {
                l?.onInterstitialAdVideoError(AdError("4001", "no fill"))
            }
        }
    }
}
