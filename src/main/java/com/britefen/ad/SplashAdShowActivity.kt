/*
 * Shows a splash ad once the user has accepted the privacy terms, then closes and hands control
 * back. onCreate sets up the window and then collects splashConfig.observePrefs. A false value
 * shows PrivacyDialog, whose confirm button stores the prefs and calls setupAd; a true value calls
 * setupAd directly. setupAd sizes the ad container to the screen, builds an ATSplashAd with this
 * activity as its listener and observes splashConfig.isAdEnabled through SplashAdObserver. The
 * timeout, dismiss and no-fill callbacks all end in finishSplash, and the isFinished flag lets
 * that run only once.
 */
package com.britefen.ad

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.view.Window
import androidx.lifecycle.lifecycleScope
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.network.gdt.GDTDownloadFirmInfo
import com.anythink.network.toutiao.TTATRequestInfo
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashExListener
import com.anythink.splashad.api.IATSplashEyeAd
import com.solveno.common.gotoWeb
import com.solveno.common.ui.TextActivity
import com.solveno.common.webview.WebViewModel
import com.solveno.common.widget.dialog.PrivacyDialog
import com.britefen.ad.databinding.SplashAdShowBinding
import com.britefen.ad.dialog.AppInfoDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.HashMap
import timber.log.Timber

@AndroidEntryPoint
class SplashAdShowActivity : Hilt_SplashAdShowActivity(), ATSplashExListener {
    private lateinit var binding: SplashAdShowBinding

    /**
     * Stays null when adConstants has no entry for the platform; each later use goes through ?.,
     * so a missing ad is simply skipped.
     */
    internal var splashAd: ATSplashAd? = null

    @Inject
    lateinit var adConstants: AdConstants

    @Inject
    lateinit var splashConfig: SplashConfig

    @Inject
    lateinit var adManager: AdManager

    /**
     * Guards finishSplash, because onAdLoadTimeout, onAdDismiss and onNoAdError can each call it
     * for the same splash.
     */
    private var isFinished: Boolean = false

    /**
     * Set by the first setupAd call, so later calls from the preference collector or the dialog
     * return at once.
     */
    private var isAdSetup: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds content, so this line has
        // to stay ahead of the inflate and setContentView.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        binding = SplashAdShowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupWindowAnimations()
        hideSystemUI()
        lifecycleScope.launch {
            // Each change is handled, so every change to true runs setupAd again.
            splashConfig.observePrefs.distinctUntilChanged().collect { isPrivacyAgreed: Boolean ->
                if (isPrivacyAgreed) {
                    Timber.tag("privacyTest").d("isPrivacyAgreed true, setup ads")
                    setupAd(this@SplashAdShowActivity)
                } else {
                    Timber.tag("privacyTest").d("isPrivacyAgreed false, request privacy permission")
                    val dialog = PrivacyDialog()
                    // Dismisses the dialog and blocks in runBlocking until initAppPrefs finishes,
                    // so the prefs are stored before the ad is set up.
                    dialog.onConfirmClick = {
                        dialog.dismiss()
                        runBlocking {
                            splashConfig.initAppPrefs()
                        }
                        setupAd(this@SplashAdShowActivity)
                    }
                    dialog.onPrivacyPolicyClick = {
                        dialog.gotoWeb(
                            WebViewModel.Simple(dialog.getString(R.string.privacy_policy_url), 2131820879, null)
                        )
                    }
                    // Opens TextActivity with the terms title and a content string formatted with
                    // splashConfig.appName, passed under the TITLE_KEY and CONTENT_KEY extras.
                    dialog.onTermsServiceClick = {
                        val context: Context = this@SplashAdShowActivity
                        val title = dialog.getString(R.string.terms_of_service)
                        val content = dialog.getString(2131821003, splashConfig.appName)
                        val intent = Intent(context, TextActivity::class.java)
                        intent.putExtra("TITLE_KEY", title)
                        intent.putExtra("CONTENT_KEY", content)
                        context.startActivity(intent)
                    }
                    dialog.show(supportFragmentManager, "")
                }
            }
        }
    }

    private fun setupWindowAnimations() {
        // The slide enters from, and returns to, the end edge over 250 ms. The status and
        // navigation bar backgrounds are excluded so they do not slide with the content.
        val slide = Slide()
        slide.slideEdge = Gravity.END
        slide.duration = 250
        slide.excludeTarget(android.R.id.navigationBarBackground, true)
        slide.excludeTarget(android.R.id.statusBarBackground, true)
        window.enterTransition = slide
        window.returnTransition = slide
    }

    private fun hideSystemUI() {
        val decorView = window.decorView
        // Hide the status bar.
        val uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
        // Only the fullscreen flag is set, so the status bar is hidden and the navigation bar is
        // left as it is.
        decorView.systemUiVisibility = uiOptions
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDeeplinkCallback(adInfo: ATAdInfo, status: Boolean): Unit {
        Timber.tag(TAG).e("onDeeplinkCallback:$adInfo--status:$status")
    }

    override fun onAdShow(entity: ATAdInfo) {
        Timber.tag(TAG).e("onAdShow:\n$entity")
    }

    override fun onAdLoadTimeout() {
        Timber.tag(TAG).e("onAdLoadTimeout---------")
        finishSplash()
    }

    override fun onAdDismiss(adInfo: ATAdInfo?, splashEyeAd: IATSplashEyeAd?) {
        Timber.tag(TAG).e("onAdDismiss")
        finishSplash()
    }

    override fun onAdClick(entity: ATAdInfo) {
        splashConfig.onSplashAdClick.invoke()
        Timber.tag(TAG).e("onAdClick:\n$entity")
    }

    override fun onNoAdError(adError: AdError) {
        Timber.tag(TAG).e("onNoAdError---------:${adError.message}")
        finishSplash()
    }

    override fun onAdLoaded(cache: Boolean) {
        Timber.tag(TAG).e("onAdLoaded---------")
        // Only a freshly loaded ad is shown here, inside splashAdContainer; when cache is true,
        // this callback shows nothing.
        if (!cache) {
            splashAd?.show(this, binding.splashAdContainer)
        }
    }

    override fun onDownloadConfirm(context: Context, adInfo: ATAdInfo, networkConfirmInfo: ATNetworkConfirmInfo) {
        // Only a GDTDownloadFirmInfo opens AppInfoDialog, which gets its app info URL and its
        // confirm callback. Any other confirm info type gets no dialog here.
        if (networkConfirmInfo is GDTDownloadFirmInfo) {
            val dialog = AppInfoDialog(context, networkConfirmInfo.appInfoUrl, networkConfirmInfo.confirmCallBack)
            dialog.show()
            Timber.tag(TAG).d("nonDownloadConfirm open confirm dialog")
        }
    }

    internal fun finishSplash() {
        if (!isFinished) {
            isFinished = true
            // The activity is finished first. Then splashConfig receives this activity through
            // attach, adManager is told the splash closed, and more ads are preloaded.
            finish()
            splashConfig.attach(this)
            adManager.onSplashClosed()
            adManager.preloadAds()
        }
    }

    companion object {

        private val TAG: String = SplashAdShowActivity::class.java.simpleName

        private fun setupAd(activity: SplashAdShowActivity) {
            // Keeps setup to one run per activity, even though both the preference collector and
            // the dialog's confirm button can call setupAd.
            if (activity.isAdSetup) return
            activity.isAdSetup = true
            activity.binding.run {
                //set width and height
                val layoutParams = splashAdContainer.layoutParams
                val orientation = activity.resources.configuration.orientation
                // Landscape locks to sensor landscape, at 90% of the screen width and full height,
                // so 1920x1080 gives 1728x1080. Portrait and any other value lock to sensor
                // portrait, at full width and 85% of the height, so 1080x2340 gives 1080x1989.
                // toInt drops any fraction, so 2337 * 0.85 = 1986.45 becomes 1986.
                when (orientation) {
                    Configuration.ORIENTATION_LANDSCAPE -> {
                        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        layoutParams.width =
                            (activity.resources.displayMetrics.widthPixels * 0.9).toInt()
                        layoutParams.height = activity.resources.displayMetrics.heightPixels
                    }
                    Configuration.ORIENTATION_PORTRAIT -> {
                        activity.requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                        layoutParams.width = activity.resources.displayMetrics.widthPixels
                        layoutParams.height =
                            (activity.resources.displayMetrics.heightPixels * 0.85).toInt()
                    }
                    else -> {
                        activity.requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                        layoutParams.width = activity.resources.displayMetrics.widthPixels
                        layoutParams.height =
                            (activity.resources.displayMetrics.heightPixels * 0.85).toInt()
                    }
                }
                //set splash ad

                val adConstants = activity.adConstants
                val platform = AdPlatform.Toutiao
                val placementId = adConstants.config.placementId
                val platformConstant = adConstants.platforms[platform]
                // With no entry for AdPlatform.Toutiao, no ATSplashAd is built and setLocalExtra
                // below is skipped by ?., yet the isAdEnabled observer is still attached.
                if (platformConstant != null) {
                    val requestInfo = TTATRequestInfo(platformConstant.config, platformConstant.info.config, false)
                    requestInfo.setAdSourceId(platformConstant.info.sourceId)
                    // This activity is passed as the listener, so the ATSplashExListener callbacks
                    // in this class receive the ad's load, show, click and close events.
                    activity.splashAd = ATSplashAd(activity, placementId, requestInfo, activity, 5000)
                }
                val params = HashMap<String, Any>()
                // The container size chosen above goes to the ad as key_width and key_height,
                // together with ad_click_confirm_status set to true.
                params["key_width"] = layoutParams.width
                params["key_height"] = layoutParams.height
                params["ad_click_confirm_status"] = true
                activity.splashAd?.setLocalExtra(params)
                // isAdEnabled is observed with the activity as lifecycle owner, and
                // SplashAdObserver receives the activity and the same placementId used for the ad.
                activity
                    .splashConfig
                    .isAdEnabled
                    .observe(activity, SplashAdObserver(activity, placementId))
            }
        }
    }
}
