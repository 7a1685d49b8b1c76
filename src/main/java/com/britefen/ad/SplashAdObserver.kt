package com.britefen.ad

import androidx.lifecycle.Observer
import timber.log.Timber

/**
 * Observes whether the splash ad is shown: when it is, the splash ad of [placementId] is loaded
 * (its listener moves on once it is shown, fails or times out); when it is not, or no splash ad was
 * built, the splash is left at once.
 */
class SplashAdObserver(
    private val activity: SplashAdShowActivity,
    private val placementId: String
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        Timber.tag("SplashAdObserver").d("ad enabled: $value, placement: $placementId")
        val splashAd = activity.splashAd
        if (value && splashAd != null) {
            splashAd.loadAd()
        } else {
            activity.finishSplash()
        }
    }
}
