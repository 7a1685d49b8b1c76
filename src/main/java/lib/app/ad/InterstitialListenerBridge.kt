/*
 * Implements every ATInterstitialListener callback, but only load success, load failure and close
 * write Timber logs under one tag; the other callbacks do nothing.
 */
package lib.app.ad

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialListener
import com.britefen.ad.AdManagerImpl
import timber.log.Timber

/** The interstitial's listener while no show waits for a close: it only logs the events. */
class InterstitialListenerBridge(private val adManager: AdManagerImpl) : ATInterstitialListener {
    private val tag = "ATInterstitialListener"
    override fun onInterstitialAdLoaded() { Timber.tag(tag).i("onInterstitialAdLoaded") }
    override fun onInterstitialAdLoadFail(adError: AdError) { Timber.tag(tag).w("onInterstitialAdLoadFail: ${adError.message}") }
    override fun onInterstitialAdClicked(atAdInfo: ATAdInfo) {}
    override fun onInterstitialAdShow(atAdInfo: ATAdInfo) {}
    /**
     * The close log carries the simple class name of the ad manager passed in, which is the only
     * use of that field.
     */
    override fun onInterstitialAdClose(atAdInfo: ATAdInfo) { Timber.tag(tag).i("onInterstitialAdClose, ${adManager.javaClass.simpleName}") }
    override fun onInterstitialAdVideoStart(atAdInfo: ATAdInfo) {}
    override fun onInterstitialAdVideoEnd(atAdInfo: ATAdInfo) {}
    override fun onInterstitialAdVideoError(adError: AdError) {}
}
