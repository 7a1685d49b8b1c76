// Stand-in for the TopOn/AnyThink splash listener (com.anythink.splashad.api.ATSplashExListener with the
// ATSplashAdListener members it extends; not served by any registry).
package com.anythink.splashad.api

import android.content.Context
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError

interface ATSplashExListener {
    fun onAdLoaded(isTimeout: Boolean)
    fun onAdLoadTimeout()
    fun onNoAdError(adError: AdError)
    fun onAdShow(atAdInfo: ATAdInfo)
    fun onAdClick(atAdInfo: ATAdInfo)
    fun onAdDismiss(atAdInfo: ATAdInfo?, splashEyeAd: IATSplashEyeAd?)
    fun onDeeplinkCallback(atAdInfo: ATAdInfo, isSuccess: Boolean)
    fun onDownloadConfirm(context: Context, atAdInfo: ATAdInfo, networkConfirmInfo: ATNetworkConfirmInfo)
}
