package com.britefen.ad

import android.app.Activity
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow

interface SplashConfig {

    fun loadSplashAd()

    /**
     * loadSplashAd takes no host, so the activity reaches the config only through attach: it
     * leaves the splash for the main screen.
     */
    fun attach(activity: Activity)

    val appName: String

    /** Whether the user has agreed to the privacy policy. */
    val observePrefs: Flow<Boolean>

    /** Stores the privacy agreement. */
    suspend fun initAppPrefs()

    fun getLogoHeight(): Float

    fun getLogoWidth(): Float

    fun getLogoRes(): Int

    /** Whether the splash ad is shown at all. */
    val isAdEnabled: LiveData<Boolean>

    val onSplashAdClick: () -> Unit

}
