// Stand-in for the TopOn/AnyThink reward video listener (com.anythink.rewardvideo.api; not served by any registry).
package com.anythink.rewardvideo.api

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

interface ATRewardVideoListener {
    fun onRewardedVideoAdLoaded()
    fun onRewardedVideoAdFailed(adError: AdError?)
    fun onRewardedVideoAdPlayStart(atAdInfo: ATAdInfo?)
    fun onRewardedVideoAdPlayEnd(atAdInfo: ATAdInfo?)
    fun onRewardedVideoAdPlayFailed(adError: AdError?, atAdInfo: ATAdInfo?)
    fun onRewardedVideoAdClosed(atAdInfo: ATAdInfo?)
    fun onRewardedVideoAdPlayClicked(atAdInfo: ATAdInfo?)
    fun onReward(atAdInfo: ATAdInfo?)
}
