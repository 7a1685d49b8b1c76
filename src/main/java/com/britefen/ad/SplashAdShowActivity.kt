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
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.anythink.network.gdt.GDTDownloadFirmInfo
import com.anythink.network.toutiao.TTATRequestInfo
import com.anythink.splashad.api.ATSplashExListener
import com.anythink.splashad.api.IATSplashEyeAd
import com.solveno.common.gotoWeb
import com.solveno.common.ui.TextActivity
import com.solveno.common.webview.WebViewModel
import com.solveno.common.widget.dialog.PrivacyDialog
import com.britefen.ad.databinding.SplashAdShowBinding
import com.britefen.ad.dialog.AppInfoDialog
import d.e.d.c.g
import d.e.d.c.k
import d.e.d.f.b.h
import d.e.d.f.z
import d.e.i.b.d_2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.HashMap

@AndroidEntryPoint
class SplashAdShowActivity : Hilt_SplashAdShowActivity(), ATSplashExListener {
    private lateinit var binding: SplashAdShowBinding

    private var splashAd: d_2? = null

    @Inject
    lateinit var adConstants: AdConstants

    @Inject
    lateinit var splashConfig: SplashConfig

    @Inject
    lateinit var adManager: AdManager

    private var isFinished: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds content, or the call
        // throws.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        binding = DataBindingUtil.setContentView(this, R.layout.splash_ad_show)
        setupWindowAnimations()
        hideSystemUI()
        lifecycleScope.launch {
            // Each emission is handled, so every true value runs setupAd again.
            d.l.a.a.g0(splashConfig.privacyAgreed()).collect { isPrivacyAgreed: Boolean ->
                if (isPrivacyAgreed) {
                    l0.a.a.a("privacyTest").b("isPrivacyAgreed true, setup ads")
                    setupAd(this@SplashAdShowActivity)
                } else {
                    l0.a.a.a("privacyTest").b("isPrivacyAgreed false, request privacy permission")
                    val dialog = PrivacyDialog()
                    // The agreement is stored before setupAd runs, blocking until it completes.
                    dialog.onConfirmClick = {
                        dialog.dismiss()
                        runBlocking {
                            splashConfig.agreePrivacy()
                        }
                        setupAd(this@SplashAdShowActivity)
                    }
                    dialog.onPrivacyPolicyClick = {
                        dialog.gotoWeb(
                            WebViewModel.Simple(dialog.getString(R.string.privacy_policy_url), 2131820879, null)
                        )
                    }
                    dialog.onTermsServiceClick = {
                        val context: Context = this@SplashAdShowActivity
                        val title = dialog.getString(R.string.terms_of_service)
                        val content = dialog.getString(2131821003, splashConfig.getAppName())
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
        val slide = Slide()
        slide.slideEdge = Gravity.END
        slide.duration = 250
        // The system bar backgrounds are excluded so only the content slides.
        slide.excludeTarget(android.R.id.navigationBarBackground, true)
        slide.excludeTarget(android.R.id.statusBarBackground, true)
        window.enterTransition = slide
        window.returnTransition = slide
    }

    private fun hideSystemUI() {
        val decorView = window.decorView
        // Hide the status bar.
        val uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
        // Assignment replaces any visibility flags already set on the decor view.
        decorView.systemUiVisibility = uiOptions
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun b(adInfo: h, status: Boolean): Unit {
        l0.a.a.d_4.e(TAG, "onDeeplinkCallback:$adInfo--status:$status")
    }

    override fun c(entity: h) {
        l0.a.a.d_4.e(TAG, "onAdShow:\n$entity")
    }

    override fun d() {
        l0.a.a.d_4.e(TAG, "onAdLoadTimeout---------")
        finishSplash()
    }

    override fun e(adInfo: h?, splashEyeAd: IATSplashEyeAd?) {
        l0.a.a.d_4.e(TAG, "onAdDismiss")
        finishSplash()
    }

    override fun f(entity: h) {
        // The configured click action runs before the click is logged.
        splashConfig.adClickAction().invoke()
        l0.a.a.d_4.e(TAG, "onAdClick:\n$entity")
    }

    override fun g(adError: k) {
        l0.a.a.d_4.e(TAG, "onNoAdError---------:${adError.a()}")
        finishSplash()
    }

    /**
     * A freshly loaded ad is shown in the container only when cache is false. A true value shows
     * nothing here.
     */
    override fun h(cache: Boolean) {
        l0.a.a.d_4.e(TAG, "onAdLoaded---------")
        if (!cache) {
            splashAd?.e(this, binding.splashAdContainer)
        }
    }

    /**
     * Only GDT download-confirm info opens a dialog. Other confirm types are ignored here, and
     * their callback is not invoked.
     */
    override fun a(context: Context, adInfo: h, networkConfirmInfo: g) {
        if (networkConfirmInfo is GDTDownloadFirmInfo) {
            val dialog = AppInfoDialog(context, networkConfirmInfo.appInfoUrl, networkConfirmInfo.confirmCallBack)
            dialog.show()
            l0.a.a.d_4.b(TAG, "nonDownloadConfirm open confirm dialog")
        }
    }

    /**
     * Runs its body at most once. Timeout, dismiss and no-ad error each call this, and the flag is
     * set before anything else, so finish and the config and manager callbacks never repeat.
     */
    private fun finishSplash() {
        if (!isFinished) {
            isFinished = true
            finish()
            splashConfig.onSplashFinished(this)
            adManager.onSplashClosed()
            adManager.preloadAds()
        }
    }

    companion object {

        private val TAG: String = SplashAdShowActivity::class.java.simpleName

        /**
         * Sizes the ad container from the display and locks the activity to the sensor variant of
         * its current orientation. For example, a 1080x2340 portrait screen gives 1080x1989 (2340
         * * 0.85, truncated). A 2340x1080 landscape screen gives 2106x1080 (2340 * 0.9).
         */
        private fun setupAd(activity: SplashAdShowActivity) {
            activity.binding.run {
                //set width and height
                val layoutParams = splashAdContainer.layoutParams
                val orientation = activity.resources.configuration.orientation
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
                // Without a Toutiao entry no request is built and splashAd keeps its prior value,
                // which is null on a first run. The load call below is then skipped, but the
                // observer is still registered.
                if (platformConstant != null) {
                    val requestInfo = TTATRequestInfo(platformConstant.config, platformConstant.info.config, false)
                    requestInfo.setAdSourceId(platformConstant.info.sourceId)
                    activity.splashAd = d_2(activity, placementId, requestInfo, activity, 5000)
                }
                // The ad is requested at the same pixel size the container was just given.
                val params = HashMap<String, Any>()
                params["key_width"] = layoutParams.width
                params["key_height"] = layoutParams.height
                params["ad_click_confirm_status"] = true
                activity.splashAd?.let { z.b().c(it.b_5, params) }
                activity
                    .splashConfig
                    .splashAdState()
                    .observe(activity, SplashAdObserver(activity, placementId))
            }
        }
    }
}
