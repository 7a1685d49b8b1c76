/*
 * Sets up app-wide services when the process starts. onCreate runs these steps in order: it gives
 * each process its own WebView data directory, pre-initializes Umeng and starts the ad SDK. It
 * then launches MainScope coroutines on Dispatchers.IO for version sync, logger setup and
 * preference writes, and lastly registers an activity callback for analytics.
 */
package com.britefen.welderex

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import applog.FormatLogAdapter
import applog.LoggerTree
import com.britefen.ad.AdSDKInitializer
import com.britefen.welderex.analyse.Analyse
import com.britefen.user.data.prefs.UserPreference
import com.britefen.user.data.repository.ReviewRepository
import com.britefen.user.ui.buyProduct.VIPSubscriptionActivity
import com.orhanobut.logger.LogcatLogStrategy
import com.orhanobut.logger.PrettyFormatStrategy
import com.umeng.commonsdk.UMConfigure
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import logging.Logger
import timber.log.Timber

@HiltAndroidApp
class WeldeRexApplication : Hilt_WeldeRexApplication() {

    @Inject
    lateinit var userPreference: UserPreference

    @Inject
    lateinit var adSDKInitializer: AdSDKInitializer

    /**
     * dagger.Lazy defers building Analyse until get(), which is called only when a
     * VIPSubscriptionActivity is created.
     */
    @Inject
    lateinit var analyseInstance: dagger.Lazy<Analyse>

    @Inject
    lateinit var reviewRepository: ReviewRepository

    override fun onCreate() {
        // Hilt injects the @Inject fields inside super.onCreate(), so it must run before any of
        // them is used.
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName()
            // Only non-main processes get a suffix, since from Android P one WebView data
            // directory can't be shared by several processes.
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        //初始化友盟
        UMConfigure.preInit(applicationContext, "YOUR_UMENG_APP_KEY", "huawei")

        adSDKInitializer.start()

        // Runs off the main thread; a failure is printed by StackTracePrinter rather than crashing
        // the app.
        MainScope().launch(Dispatchers.IO + StackTracePrinter()) {
            reviewRepository.syncVersion()
        }

        MainScope().launch(Dispatchers.IO) {

            val formatStrategy = PrettyFormatStrategy.newBuilder().logStrategy(LogcatLogStrategy()).build()

            Logger.printer.logAdapters.add(FormatLogAdapter(formatStrategy))
            Timber.plant(LoggerTree())
        }


        val scope = MainScope()
        val crashLogHandler = CrashLogHandler()

        scope.launch(Dispatchers.IO + crashLogHandler) {
            // distinctUntilChanged drops repeated values, so an unchanged 0 does not trigger
            // another write; the collection runs until the scope is cancelled.
            userPreference.observeVipExpireTime().distinctUntilChanged().collect {
                // store the current time while the stored value is still unset
                if (it == 0L) {
                    userPreference.setFirstInstallTime(System.currentTimeMillis())
                }
            }
        }

        scope.launch(Dispatchers.IO + crashLogHandler) {
            userPreference.saveAccessToken("")
        }

        registerActivityLifecycleCallbacks(object : EmptyActivityCallbacks() {
            // Fires for every VIPSubscriptionActivity instance created, recreations included.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is VIPSubscriptionActivity) {
                    analyseInstance.get().trackEvent("OnCreateVIPSubscriptionActivity")
                }
            }
        })
    }
}
