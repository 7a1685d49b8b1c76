/*
 * Declares the ad operations a host calls: loading and showing reward videos, interstitials and
 * banners, with callbacks for close, failure and reward.
 */
package com.britefen.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup

interface AdManager {

    /** Shows a reward video: [onReward] runs when the reward is earned, [onFailed] when no video plays. */
    fun loadAd(onFailed: () -> Unit, onReward: () -> Unit)

    fun showAd(onClosed: (() -> Unit)?)

    /**
     * onDismissed defaults to null, so callers may dismiss without a callback.
     */
    fun dismissAd(onDismissed: (() -> Unit)? = null)

    fun showRewardVideo(onReward: () -> Unit, onClosed: () -> Unit)

    fun showRewardVideoAd(onFailed: () -> Unit, onReward: () -> Unit)

    fun showInterstitialAd(onClosed: (() -> Unit)?)

    /**
     * Overload that takes the host activity instead of a close callback.
     */
    fun showInterstitialAd(activity: Activity)

    fun clearInterstitialAd()

    fun loadInterstitialAd()

    fun loadRewardVideoAd()

    fun preloadAds()

    fun onSplashClosed()

    /**
     * Returns a View that the caller can hold on to or place.
     */
    fun loadBanner(viewGroup: ViewGroup, ratio: Float, onShow: (() -> Unit)?, onClose: (() -> Unit)?): View

    /**
     * Listener with callbacks for a banner click, the start of a reward video and an earned
     * reward.
     */
    interface AdEventListener {
        fun onBannerClicked()
        fun onRewardVideoStart()
        fun onRewardEarned()
    }
}
