/*
 * Adapts this app's user, review and privacy preferences, analytics and resources to the ad
 * library's SplashConfig. Ad eligibility is derived from the user and review flows. Privacy
 * agreement is read and written through AppPreferencesRepository. Leaving the splash means
 * navigating the injected fragment to the main screen.
 */
package com.britefen.welderex.di

import account.isVip
import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import com.britefen.ad.AdManager
import com.britefen.ad.SplashConfig
import com.britefen.welderex.R
import com.britefen.welderex.analyse.Analyse
import com.britefen.welderex.data.AppPreferencesRepository
import com.britefen.user.data.prefs.ReviewPreference
import com.britefen.user.data.prefs.UserPreference
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * flatMapLatest cancels the previous review-flag collection on each new VIP value. For example, a
 * non-VIP user with needsUpdateFlow emitting false yields true; becoming VIP switches it to false.
 * asLiveData collects only while observers are active.
 */
@ExperimentalCoroutinesApi
class SplashFragmentConfigImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val fragment: Fragment,
    private val userPreference: UserPreference,
    private val reviewPreference: ReviewPreference,
    private val analyse: Analyse,
    private val appPrefs: AppPreferencesRepository,
    private val adManager: AdManager
) : SplashConfig {
    private val appPreferencesFlow = appPrefs.appPreferencesFlow

    // The splash is shown only when the user is not VIP and the review flag is not set.
    override val isAdEnabled: LiveData<Boolean> = userPreference.observeUser()
        .map { it.isVip() }
        .flatMapLatest { isVip ->
            reviewPreference.needsUpdateFlow.map { needsReview -> !isVip && !needsReview }
        }
        .asLiveData()

    override fun loadSplashAd() {

    }

    override fun attach(activity: Activity) {
        // findNavController throws if the fragment is outside a navigation host, and navigate
        // fails unless the current destination defines this action.
        fragment.findNavController().navigate(R.id.action_splashFragment_to_mainFragment)
    }

    /**
     * Only records the click in analytics.
     */
    override val onSplashAdClick: () -> Unit = {
        analyse.trackSplashAdClick()
    }

    override val appName: String
        get() = context.getString(R.string.haircut_app_name)

    override val observePrefs: Flow<Boolean> = appPrefs.hasAgreePrivacyFlow

    /**
     * Stores the agreement in the same repository whose hasAgreePrivacyFlow backs observePrefs.
     */
    override suspend fun initAppPrefs() {
        appPrefs.agreePrivacy()
    }

    /**
     * getDimension returns pixels already scaled for the display density.
     */
    override fun getLogoHeight(): Float = context.resources.getDimension(R.dimen.logo_height)

    override fun getLogoWidth(): Float = context.resources.getDimension(R.dimen.logo_width)

    override fun getLogoRes(): Int = R.drawable.logo_splash

}
