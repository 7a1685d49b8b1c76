// Stand-in for the TopOn/AnyThink interstitial listener (com.anythink.interstitial.api; not served by any registry).
package com.anythink.interstitial.api

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

interface ATInterstitialListener {
    fun onInterstitialAdLoaded()
    fun onInterstitialAdLoadFail(adError: AdError)
    fun onInterstitialAdClicked(atAdInfo: ATAdInfo)
    fun onInterstitialAdShow(atAdInfo: ATAdInfo)
    fun onInterstitialAdClose(atAdInfo: ATAdInfo)
    fun onInterstitialAdVideoStart(atAdInfo: ATAdInfo)
    fun onInterstitialAdVideoEnd(atAdInfo: ATAdInfo)
    fun onInterstitialAdVideoError(adError: AdError)
}
