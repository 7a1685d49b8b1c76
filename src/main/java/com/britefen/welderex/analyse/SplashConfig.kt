/*
 * Holds splash-screen ad settings and derives from them which ad type to show on first entry and
 * whether an interstitial must be loaded.
 */
package com.britefen.welderex.analyse

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SplashConfig(
    /**
     * 开屏页的广告类型
     */
    val type: SplashType = SplashType.Splash,
    /**
     * 首次进入APP时是否展示
     */
    val isShowWhenFirstEnter: Boolean = true,
    /**
     * 退出时是否展示插屏广告
     */
    val isShowInterstitialAdWhenExit: Boolean = false,
) : Parcelable {
    /**
     * True when an interstitial is needed on entry or on exit; for example, type Splash with the
     * exit flag set still loads one.
     */
    val shouldLoadInterstitialAd: Boolean
        get() {
            return isShowInterstitialAdWhenEnter() || isShowInterstitialAdWhenExit
        }

    fun isShowInterstitialAdWhenEnter(): Boolean {
        // The first-entry flag counts only for the matching type, so with the defaults (Splash,
        // true) this is false.
        return type == SplashType.Interstitial && isShowWhenFirstEnter
    }

    fun isShowSplashAdWhenEnter(): Boolean {
        return type == SplashType.Splash && isShowWhenFirstEnter
    }
}
