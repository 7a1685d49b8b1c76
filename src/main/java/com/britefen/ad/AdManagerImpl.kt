/*
 * Wraps the AnyThink SDK's banner, interstitial and rewarded-video ads for one FragmentActivity,
 * with placement ids taken from adConstants.adIds. The interstitial and reward-video objects are
 * created lazily, then shared by every load and show call. Each show call installs a fresh
 * listener that holds that caller's callbacks, so only the most recent caller hears about close,
 * failure or reward. When no ad is ready, a show starts a load and runs the caller's close or
 * failure callback at once. After a close a new load begins, so the next show can find an ad
 * ready.
 */
package com.britefen.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo as AdEntity
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import lib.app.ad.InterstitialListenerBridge
import timber.log.Timber

class AdManagerImpl(
    val activity: FragmentActivity,
    val adConstants: AdConstants
) : AdManager {

    /**
     * Receives banner clicks, reward-video starts and earned rewards; while it is null those
     * events are dropped.
     */
    var adEventListener: AdManager.AdEventListener? = null

    private val tag = AdManagerImpl::class.java.simpleName

    /**
     * Created on first use and bound to the activity and reward placement; each showRewardVideoAd
     * call replaces its listener.
     */
    private val mRewardVideoAd: ATRewardVideoAd by lazy {
        ATRewardVideoAd(activity, adConstants.adIds.rewardId)
    }


    /**
     * Starts with the bridge built on this manager as listener; showInterstitialAd swaps in a
     * per-call listener and clearInterstitialAd puts the bridge back.
     */
    private val interstitialAd by lazy {
        ATInterstitial(activity, adConstants.adIds.interstitialId).apply {
            setAdListener(InterstitialListenerBridge(this@AdManagerImpl))
        }
    }
    private val interstitialTag = "ATInterstitialListener"

    override fun loadInterstitialAd() {
        // A load is requested only when no ad is already ready.
        if (!interstitialAd.isAdReady()) {
            interstitialAd.load()
        }
    }

    override fun loadRewardVideoAd() {
        if (!mRewardVideoAd.isAdReady()) {
            mRewardVideoAd.load()
        }
    }

    override fun loadBanner(
        viewGroup: ViewGroup,
        ratio: Float,
        onShow: (() -> Unit)?,
        onClose: (() -> Unit)?,
    ): ATBannerView {
        // Each call builds a new banner view; callers keep the returned view to manage it.
        val banner = ATBannerView(activity)
        banner.setPlacementId(adConstants.adIds.bannerId)
        val resource = activity.resources
        val width = resource.displayMetrics.widthPixels
        // The banner is full screen width and width / ratio tall; for example 1080 px with ratio
        // 6.4 gives 168 px, while a ratio of 0 gives an infinite float that toInt turns into
        // Int.MAX_VALUE.
        banner.layoutParams = FrameLayout.LayoutParams(width, (width / ratio).toInt())
        // The view is attached before the load starts, so it is already in place when the ad
        // arrives.
        viewGroup.addView(banner)
        banner.setBannerAdListener(object : ATBannerListener {
            override fun onBannerLoaded() {
                Timber.tag(tag).i("onBannerLoaded")
            }

            override fun onBannerFailed(adError: AdError) {
                Timber.tag(tag).w("onBannerFailed: ${adError.message}")
            }

            override fun onBannerClicked(atAdInfo: AdEntity) {
                    adEventListener?.onBannerClicked()
            }

            override fun onBannerShow(atAdInfo: AdEntity) {
                Timber.tag(tag).i("onBannerShow, $atAdInfo")
                onShow?.invoke()
            }

            override fun onBannerClose(atAdInfo: AdEntity) {
                // The view is removed only if it is still attached, and it is hidden once removed;
                // onClose runs in both cases.
                if (banner.parent != null) {
                    val parent: ViewGroup = banner.parent as ViewGroup
                    parent.removeView(banner)
                    banner.visibility = View.GONE
                }
                onClose?.invoke()
            }

            override fun onBannerAutoRefreshed(atAdInfo: AdEntity) {
            }

            override fun onBannerAutoRefreshFail(adError: AdError) {
                Timber.tag(tag).w("onBannerAutoRefreshFail: ${adError.message}")
            }

        })
        banner.loadAd()
        return banner
    }

    override fun showInterstitialAd(onClosed: (() -> Unit)?) {
        Timber.tag(interstitialTag).e("showInterstitialAd")
        // The listener captures this call's onClosed, which replaces the callback held by any
        // earlier listener.
        interstitialAd.setAdListener(object : ATInterstitialListener {
            override fun onInterstitialAdLoaded() {
                Timber.tag(interstitialTag).e("onInterstitialAdLoaded")
            }

            override fun onInterstitialAdLoadFail(adError: AdError) {
                Timber.tag(interstitialTag).e("onInterstitialAdLoadFail: ${adError.message}")
            }

            override fun onInterstitialAdClicked(atAdInfo: AdEntity) {
                Timber.tag(interstitialTag).e("onInterstitialAdClicked-----$atAdInfo")
            }

            override fun onInterstitialAdShow(atAdInfo: AdEntity) {
                Timber.tag(interstitialTag).e("onInterstitialAdShow-----$atAdInfo")
            }

            override fun onInterstitialAdClose(atAdInfo: AdEntity) {
                Timber.tag(interstitialTag).e("onInterstitialAdClose-----$atAdInfo")
                // The reload starts before the caller's follow-up, so a later show may find an ad
                // ready.
                interstitialAd.load()
                onClosed?.invoke()
            }

            override fun onInterstitialAdVideoStart(atAdInfo: AdEntity) {
                Timber.tag(interstitialTag).e("onInterstitialAdVideoStart-----$atAdInfo")
            }

            override fun onInterstitialAdVideoEnd(atAdInfo: AdEntity) {
                Timber.tag(interstitialTag).e("onInterstitialAdVideoEnd-----$atAdInfo")
            }

            override fun onInterstitialAdVideoError(adError: AdError) {
                Timber.tag(interstitialTag).e("onInterstitialAdVideoError: ${adError.message}")
                // A show that fails still closes for the caller, so its follow-up runs.
                onClosed?.invoke()
            }

        })
        // When no ad is ready, this starts a load and closes at once, so the caller's follow-up
        // still runs.
        if (interstitialAd.isAdReady()) {
            interstitialAd.show(activity)
        } else {
            interstitialAd.load()
            onClosed?.invoke()
        }
    }

    override fun showRewardVideoAd(onFailed: () -> Unit, onReward: () -> Unit) {
        mRewardVideoAd.setAdListener(object : ATRewardVideoListener {
            // This flag belongs to this listener instance, so each show starts out unrewarded; a
            // fresh load also clears it.
            var isRewarded = false
            override fun onRewardedVideoAdLoaded() {
                Timber.tag(tag).w("onRewardedVideoAdLoaded")
                isRewarded = false
            }

            override fun onRewardedVideoAdFailed(adError: AdError?) {
                Timber.tag(tag).w("onRewardedVideoAdFailed:" + adError?.message)
            }

            override fun onRewardedVideoAdPlayStart(adEntity: AdEntity?) {
                adEventListener?.onRewardVideoStart()
            }

            override fun onRewardedVideoAdPlayEnd(adEntity: AdEntity?) {
            }

            override fun onRewardedVideoAdPlayFailed(adError: AdError?, adEntity: AdEntity?) {
                Timber.tag(tag).w("onRewardedVideoAdPlayFailed:" + adError?.message)
                onFailed()
            }

            // The reward callback waits for the close and runs only if onReward fired first; a
            // close without a reward calls neither onReward nor onFailed.
            override fun onRewardedVideoAdClosed(adEntity: AdEntity?) {
                mRewardVideoAd.load()
                Timber.tag(tag).w("onRewardedVideoAdClosed " + isRewarded)
                if (isRewarded) {
                    onReward()
                }
            }

            override fun onReward(adEntity: AdEntity?) {
                adEventListener?.onRewardEarned()
                isRewarded = true
            }

            override fun onRewardedVideoAdPlayClicked(adEntity: AdEntity?) {
            }
        })
        // When no ad is ready, this starts a load and reports the failure.
        if (mRewardVideoAd.isAdReady()) {
            mRewardVideoAd.show(activity)
        } else {
            mRewardVideoAd.load()
            onFailed()
        }
    }

    /**
     * Despite its name, this shows a reward video, or fails at once when none is ready.
     */
    override fun loadAd(onFailed: () -> Unit, onReward: () -> Unit) = showRewardVideoAd(onFailed, onReward)

    /**
     * onClosed also serves as the failure callback; after a reward, onReward runs and then
     * onClosed, but a close without a reward calls neither.
     */
    override fun showRewardVideo(onReward: () -> Unit, onClosed: () -> Unit) =
        showRewardVideoAd(onClosed) {
            onReward()
            onClosed()
        }

    override fun showAd(onClosed: (() -> Unit)?) = showInterstitialAd(onClosed)

    /**
     * This shows an interstitial the same way showAd does, with onDismissed as the close callback.
     */
    override fun dismissAd(onDismissed: (() -> Unit)?) = showInterstitialAd(onDismissed)

    /**
     * The activity argument is ignored; the ad is shown on the manager's own activity with no
     * close callback.
     */
    override fun showInterstitialAd(activity: Activity) = showInterstitialAd(null)

    /** Drops the pending close callback; the bridge takes the interstitial's events again. */
    override fun clearInterstitialAd() {
        // Any close callback left from an earlier show is dropped here.
        interstitialAd.setAdListener(InterstitialListenerBridge(this))
    }

    /**
     * Banners are not preloaded here, because each loadBanner call loads its own view.
     */
    override fun preloadAds() {
        loadInterstitialAd()
        loadRewardVideoAd()
    }

    /** Nothing is held for the splash; the splash preloads the other ads itself. */
    override fun onSplashClosed() {
    }
}
