package com.britefen.ad

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.interstitial.api.ATInterstitialListener
import com.anythink.rewardvideo.api.ATRewardVideoListener
import lib.base.errors.AdErrors
import lib.ads.core.api.AdError
import lib.ads.core.api.AdTracker
import lib.ads.core.common.base.AdEntity
import lib.ads.core.common.base.AdSdk
import lib.ads.core.common.task.executor.TaskExecutor
import lib.ads.interstitial.manager.InterstitialShowTask
import lib.ads.interstitial.api.InterstitialAdWrapper
import lib.ads.interstitial.unitgroup.api.InterstitialAdObject
import lib.ads.rewardvideo.manager.RewardShowTask
import lib.ads.rewardvideo.api.RewardVideoAdWrapper
import lib.ads.rewardvideo.unitgroup.api.RewardAdObject
import lib.app.ad.AdConstants
import lib.app.ad.InterstitialListenerBridge
import timber.log.Timber

class AdManagerImpl(
    val activity: FragmentActivity,
    val adConstants: AdConstants
) : AdManager {

    /**
     * Events are dropped while no listener is set.
     */
    var adEventListener: AdManager.AdEventListener? = null

    private val tag = AdManagerImpl::class.java.simpleName

    private val mRewardVideoAd: RewardVideoAdWrapper by lazy {
        RewardVideoAdWrapper(activity, adConstants.adIds.rewardId)
    }


    /**
     * Created on first use, with InterstitialListenerBridge as its listener until
     * showInterstitialAd replaces it.
     */
    private val interstitialAd by lazy {
        InterstitialAdWrapper(activity, adConstants.adIds.interstitialId).apply {
            interstitialListener = InterstitialListenerBridge(this@AdManagerImpl)
        }
    }
    private val interstitialTag = "ATInterstitialListener"

    /**
     * Loading is skipped while an ad is cached, so a ready ad is not requested again.
     */
    override fun loadInterstitialAd() {
        if (!interstitialAd.isReady()) {
            interstitialAd.load()
        }
    }

    override fun loadRewardVideoAd() {
        if (!mRewardVideoAd.isReady) {
            mRewardVideoAd.load()
        }
    }

    override fun loadBanner(
        viewGroup: ViewGroup,
        ratio: Float,
        onShow: (() -> Unit)?,
        onClose: (() -> Unit)?,
    ): ATBannerView {
        val banner = ATBannerView(activity)
        banner.setPlacementId(adConstants.adIds.bannerId)
        val resource = activity.resources
        val width = resource.displayMetrics.widthPixels
        // Height follows the ratio as width divided by height, e.g. a 1080 px wide screen with
        // ratio 6.4 gives 168 px. Ratio must be positive: 0 gives Infinity, which toInt clamps to
        // Int.MAX_VALUE.
        banner.layoutParams = FrameLayout.LayoutParams(width, (width / ratio).toInt())
        // The banner is attached to viewGroup at once, before any ad has loaded.
        viewGroup.addView(banner)
        banner.setBannerAdListener(object : ATBannerListener {
            override fun onBannerLoaded() {
                Timber.tag(tag).i("onBannerLoaded")
            }

            override fun d(adError: AdError) {
                Timber.tag(tag).w("onBannerFailed: ${adError.message}")
            }

            override fun h(atAdInfo: AdEntity) {
                    adEventListener?.onBannerClicked()
            }

            override fun e(atAdInfo: AdEntity) {
                Timber.tag(tag).i("onBannerShow, $atAdInfo")
                onShow?.invoke()
            }

            override fun c(atAdInfo: AdEntity) {
                // Removal happens only while the banner is still attached, so a repeated call
                // leaves the view alone but still runs onClose.
                if (banner.parent != null) {
                    val parent: ViewGroup = banner.parent as ViewGroup
                    parent.removeView(banner)
                    banner.visibility = View.GONE
                }
                onClose?.invoke()
            }

            override fun i(atAdInfo: AdEntity) {
            }

            override fun b(adError: AdError) {
                Timber.tag(tag).w("onBannerAutoRefreshFail: ${adError.message}")
            }

        })
        AdTracker.track(banner.s, "banner", "load", "start", "");
        banner.b(false)
        return banner
    }

    override fun showInterstitialAd(onClosed: (() -> Unit)?) {
        Timber.tag(interstitialTag).e("showInterstitialAd")
        // Each call replaces the listener, so only the latest onClosed runs, and the bridge set at
        // creation stops receiving events.
        interstitialAd.interstitialListener = object : ATInterstitialListener {
            override fun onInterstitialAdLoaded() {
                Timber.tag(interstitialTag).e("onInterstitialAdLoaded")
            }

            override fun g(adError: AdError) {
                Timber.tag(interstitialTag).e("onInterstitialAdLoadFail: ${adError.message}")
            }

            override fun d(atAdInfo: AdEntity) {
                Timber.tag(interstitialTag).e("onInterstitialAdClicked-----$atAdInfo")
            }

            override fun c(atAdInfo: AdEntity) {
                Timber.tag(interstitialTag).e("onInterstitialAdShow-----$atAdInfo")
            }

            override fun h(atAdInfo: AdEntity) {
                Timber.tag(interstitialTag).e("onInterstitialAdClose-----$atAdInfo")
                // The next ad is requested before onClosed runs, so a later show can find one
                // cached.
                interstitialAd.load()
                onClosed?.invoke()
            }

            override fun f(atAdInfo: AdEntity) {
                Timber.tag(interstitialTag).e("onInterstitialAdVideoStart-----$atAdInfo")
            }

            override fun i(atAdInfo: AdEntity) {
                Timber.tag(interstitialTag).e("onInterstitialAdVideoEnd-----$atAdInfo")
            }

            override fun e(adError: AdError) {
                Timber.tag(interstitialTag).e("onInterstitialAdVideoError: ${adError.message}")
            }

        }
        // When no ad is ready, this only starts a load, and onClosed is never invoked for this
        // call.
        if (interstitialAd.isReady()) {
            val ad = interstitialAd
            var showActivity: Activity? = activity
            AdTracker.track(ad.placementId, "inter", "show", "start", "")
            // Showing requires an initialized SDK with app id and key
            if (AdSdk.getInstance().appContext != null && !TextUtils.isEmpty(AdSdk.getInstance().appId)
                && !TextUtils.isEmpty(AdSdk.getInstance().appKey)
            ) {
                if (showActivity == null) {
                    val context = ad.context
                    if (context is Activity) {
                        showActivity = context
                    }
                }
                if (showActivity == null) {
                    Log.e(InterstitialAdWrapper.TAG, "Interstitial Show Activity is null.")
                }
                val adLoader = ad.adLoader
                val exListener = ad.internalListener
                // Holding the loader lock from getReadyAd through markShowing keeps two concurrent
                // shows from taking the same cached entry.
                synchronized(adLoader) {
                    val entry = adLoader.getReadyAd(showActivity, true)
                    // A missing entry, or an adapter of another type, ends the call silently with
                    // no callback.
                    if (entry != null && entry.adapter is InterstitialAdObject) {
                        adLoader.markShowing(entry)
                        adLoader.startRefresh()
                        // The show count rises before the show task runs, not after it completes.
                        entry.setShowCount(entry.showCount + 1)
                        TaskExecutor.getInstance().execute(
                            InterstitialShowTask(adLoader, entry, showActivity, "", null, exListener), 0L
                        )
                    }
                }
            } else {
                Log.e(InterstitialAdWrapper.TAG, "Show error: SDK init error!")
            }
        } else {
            interstitialAd.load()
        }
    }

    override fun showRewardVideoAd(onFailed: () -> Unit, onReward: () -> Unit) {
        mRewardVideoAd.listener = object : ATRewardVideoListener {
            // Each call builds a new listener, so the flag starts false. It is also reset when a
            // new ad loads.
            var isRewarded = false
            override fun onRewardedVideoAdLoaded() {
                Timber.w(tag, "onRewardedVideoAdLoaded")
                isRewarded = false
            }

            override fun onRewardedVideoAdFailed(adError: AdError?) {
                Timber.w(tag, "onRewardedVideoAdFailed:" + adError?.message)
            }

            override fun j(adEntity: AdEntity?) {
                adEventListener?.onRewardVideoStart()
            }

            override fun h(adEntity: AdEntity?) {
            }

            override fun onRewardedVideoAdPlayFailed(adError: AdError?, adEntity: AdEntity?) {
                Timber.w(tag, "onRewardedVideoAdPlayFailed:" + adError?.message)
            }

            override fun d(adEntity: AdEntity?) {
                // A replacement ad is requested on every close, whether or not a reward was
                // earned.
                mRewardVideoAd.load()
                Timber.w(tag, "onRewardedVideoAdClosed " + isRewarded)
                // onReward runs only if the callback that sets isRewarded fired before this one,
                // and at most once per close.
                if (isRewarded) {
                    onReward()
                }
            }

            override fun e(adEntity: AdEntity?) {
                adEventListener?.onRewardEarned()
                isRewarded = true
            }

            override fun i(adEntity: AdEntity?) {
            }
        }
        // When no ad is ready, this only starts a load, and neither onFailed nor onReward is
        // invoked.
        if (mRewardVideoAd.isReady) {
            val ad = mRewardVideoAd
            var showActivity: Activity? = activity
            AdTracker.track(ad.placementId, "reward", "show", "start", "")
            // Showing requires an initialized SDK with app id and key
            if (AdSdk.getInstance().appContext != null && !TextUtils.isEmpty(AdSdk.getInstance().appId)
                && !TextUtils.isEmpty(AdSdk.getInstance().appKey)
            ) {
                if (showActivity == null) {
                    val context = ad.context
                    if (context is Activity) {
                        showActivity = context
                    }
                }
                if (showActivity == null) {
                    Log.e(ad.logTag, "RewardedVideo Show Activity is null.")
                }
                val adLoader = ad.adLoader
                val internalListener = ad.internalListener
                synchronized(adLoader) {
                    val entry = adLoader.getReadyAd(showActivity, true)
                    // With no cached entry, the failure goes to the wrapper's internal listener,
                    // not to the listener set above.
                    if (entry == null) {
                        val error = AdErrors.createError("4001", "", "No Cache.")
                        internalListener?.onRewardedVideoAdPlayFailed(error, AdEntity.create(null))
                    } else if (entry.adapter is RewardAdObject) {
                        adLoader.markShowing(entry)
                        adLoader.startRefresh()
                        entry.setShowCount(entry.showCount + 1)
                        TaskExecutor.getInstance().execute(
                            RewardShowTask(adLoader, entry, "", showActivity, null, internalListener), 0L
                        )
                    }
                }
            } else {
                val error = AdErrors.createError("9999", "", "sdk init error")
                // ad.listener is the object assigned above, so this failure is only logged and
                // onFailed is not called.
                ad.listener?.onRewardedVideoAdPlayFailed(error, AdEntity.create(null))
                Log.e(ad.logTag, "SDK init error!")
            }
        } else {
            mRewardVideoAd.load()
        }
    }
}
