/*
 * Parcelable set of splash, interstitial, page-switch and reward video ad settings; every field
 * has a default, and @Keep keeps the class from being shrunk.
 */
package com.britefen.welderex.analyse

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class AdConfig(
    val splash: SplashConfig = SplashConfig(),
    val interstitial: InterstitialAdConfig = InterstitialAdConfig(),
    val pageSwitchAdType: PageSwitchAdType = PageSwitchAdType.Interstitial,
    val rewardVideo: RewardVideoConfig = RewardVideoConfig(true, 10, 5)
) : Parcelable
