/*
 * Decides for each haircut switch count whether to request an interstitial, reading both view
 * models through the fragment and logging each decision under one tag.
 * hairStyleViewModel.hasShowInterstitialAdWhenEnter is the state it shares with the editor: once
 * it is true, only the count path at the end can request an ad.
 */
package com.britefen.welderex.ui.style

import logging.Logger
import androidx.lifecycle.Observer

/**
 * The editor's branch of the decompiler-merged InterstitialCheckObserver (type 0), run on each
 * haircut switch count. An interstitial shows once per editor entry, with the configured
 * probability, once the first guide has been shown; otherwise every changeHaircutTimes switches
 * reset the count and show one.
 */
class EditorInterstitialObserver(private val fragment: ChangeHairStyleFragment) : Observer<Long> {
    override fun onChanged(value: Long) {
        val mainViewModel = fragment.mainViewModel
        val hairStyleViewModel = fragment.hairStyleViewModel
        val interstitial = mainViewModel.currentAdConfig().interstitial
        Logger.tag("ATInterstitialListener")
        Logger.d(
            "isShowAd " + mainViewModel.isAdEnabled() + ", currentTimes: " + value +
                ", haircutChangedTimes: " + interstitial.changeHaircutTimes +
                ", result is " + (value == interstitial.changeHaircutTimes)
        )
        // A null value counts as not shown, so before the first guide no roll happens and the flag
        // stays untouched.
        var showAd = mainViewModel.hasShowHairEditStepOneLiveData.value == true
        if (!showAd) {
            Logger.tag("ATInterstitialListener")
            Logger.e("first enter , not show ad")
        } else if (hairStyleViewModel.hasShowInterstitialAdWhenEnter) {
            Logger.tag("ATInterstitialListener")
            Logger.e("checkAndShowAd: hasShowInterstitialAdWhenEnter")
            showAd = false
        } else {
            Logger.tag("ATInterstitialListener")
            Logger.e("checkAndShowAd: hasShowInterstitialAdWhenEnter = false , set to true")
            // The flag is set before the roll, so a losing roll is not retried on later counts
            // while the flag stays true.
            hairStyleViewModel.hasShowInterstitialAdWhenEnter = true
            val random = Math.random()
            val probability = mainViewModel.currentAdConfig().interstitial.probability
            // Math.random() lies in [0, 1): a probability of 0.3 shows on about three tries in
            // ten, 1 or more always shows, and 0 or less never does.
            val isShowAd = random < probability
            Logger.tag("ATInterstitialListener")
            Logger.e(
                "checkAndShowAd random: " + random + ", probability: " + probability +
                    ", isShowAd: " + isShowAd + ", userIsShow: " + mainViewModel.isAdEnabled()
            )
            if (mainViewModel.isAdEnabled() && isShowAd) {
                showAd = true
            } else {
                Logger.tag("ATInterstitialListener")
                Logger.e("checkAndShowAd: not show ad")
                showAd = false
            }
        }
        if (showAd) {
            mainViewModel.showInterstitialAdEventDelayed()
        } else if (mainViewModel.isAdEnabled() && value % interstitial.changeHaircutTimes == 0L) {
            // Reached whenever the entry branch did not request an ad, including before the guide.
            // Example: with changeHaircutTimes 3, counts 3 and 6 pass (6 % 3 == 0) while 4 does
            // not; the count is reset before the ad event is sent.
            hairStyleViewModel.resetSwitchHaircutTimes()
            mainViewModel.showInterstitialAdEvent()
        }
    }
}
