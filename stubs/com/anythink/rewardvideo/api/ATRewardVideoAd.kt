// Stand-in for the TopOn/AnyThink reward video ad (com.anythink.rewardvideo.api.ATRewardVideoAd; not served
// by any registry). Plain: it is "ready" when the stand-in SDK has fill; show() plays at once (posted to the
// main looper): play start, the reward when the stand-in grants it, play end, close; with no fill it
// reports a play failure.
package com.anythink.rewardvideo.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATSDK
import com.anythink.core.api.AdError

class ATRewardVideoAd(val context: Context, val placementId: String) {
    private val handler = Handler(Looper.getMainLooper())
    private var listener: ATRewardVideoListener? = null

    fun setAdListener(listener: ATRewardVideoListener?) {
        this.listener = listener
    }

    fun isAdReady(): Boolean = ATSDK.hasFill

    fun load() {
        handler.post {
            if (ATSDK.hasFill) listener?.onRewardedVideoAdLoaded()
            else listener?.onRewardedVideoAdFailed(AdError("4001", "no fill"))
        }
    }

    fun show(activity: Activity?) {
        val l = listener
        handler.post {
            if (ATSDK.hasFill) {
                val info = ATAdInfo(placementId)
                l?.onRewardedVideoAdPlayStart(info)
                if (ATSDK.grantsReward) l?.onReward(info)
                l?.onRewardedVideoAdPlayEnd(info)
                l?.onRewardedVideoAdClosed(info)
            } else {
                l?.onRewardedVideoAdPlayFailed(AdError("4001", "no fill"), null)
            }
        }
    }
}
