/*
 * Supplies the splash screen's settings: app name, logo size and drawable, a privacy-agreement
 * flow, whether ads may show, and a click handler that logs to analytics. After the splash, attach
 * opens the main screen. initAppPrefs records privacy consent, and isAdEnabled follows the user
 * and review preferences.
 */
package com.britefen.welderex.di

import account.isVip
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.britefen.ad.SplashConfig
import com.britefen.welderex.MainActivity
import com.britefen.welderex.R
import com.britefen.welderex.analyse.Analyse
import com.britefen.welderex.data.AppPreferencesRepository
import com.britefen.user.data.prefs.ReviewPreference
import com.britefen.user.data.prefs.UserPreference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class SplashActivityConfigImpl(
    private val userPreference: UserPreference,
    private val context: Context,
    private val reviewPreference: ReviewPreference,
    private val analyse: Analyse,
    private val appPrefs: AppPreferencesRepository
) : SplashConfig {
    override fun loadSplashAd() {
    }

    override fun attach(activity: Activity) {
        // Starting from the passed Activity rather than the stored Context means no new-task flag
        // is needed.
        activity.startActivity(Intent(activity, MainActivity::class.java))
    }

    override val appName: String
        get() = context.getString(R.string.haircut_app_name)
    override val observePrefs: Flow<Boolean> = appPrefs.hasAgreePrivacyFlow

    override suspend fun initAppPrefs() {
        // Records consent in the repository; it is suspend, so callers need a coroutine.
        appPrefs.agreePrivacy()
    }

    /**
     * getDimension returns the dimen already scaled to pixels for the current density.
     */
    override fun getLogoHeight(): Float = context.resources.getDimension(R.dimen.logo_height)

    override fun getLogoWidth(): Float = context.resources.getDimension(R.dimen.logo_width)

    override fun getLogoRes(): Int = R.drawable.logo_splash

    // True only while both the user flag and the review flag are false
    override val isAdEnabled: LiveData<Boolean> = userPreference.observeUser()
        .map { it.isVip() }
        .flatMapLatest { isVip ->
            reviewPreference.needsUpdateFlow.map { isReviewed ->
                !isVip && !isReviewed
            }
        }
        .asLiveData()

    /**
     * Only forwards the click to analytics.
     */
    override val onSplashAdClick: () -> Unit = {
        analyse.trackSplashAdClick()
    }
}
