/*
 * Checks the ad manager's callbacks under Robolectric. A reward video reports the reward, the
 * failure or nothing at all, and an interstitial always calls its close callback, with or without
 * fill. Each test sets the ATSDK flags and drains the main looper before it checks the recorded
 * calls.
 */
package com.britefen.ad

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.anythink.core.api.ATSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The ad manager the app's screens call, against the plain ad SDK stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdManagerImplTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val adManager = AdManagerImpl(activity, AdConstants(AdConfigBuilder(), emptyMap()))
    private val calls = mutableListOf<String>()

    /**
     * The ATSDK flags are global, so they are restored after each test; otherwise one test's
     * setting would leak into the next.
     */
    @After
    fun resetStandIn() {
        ATSDK.hasFill = true
        ATSDK.grantsReward = true
    }

    private fun rewardVideo() {
        // as HairSelectedManager calls it: failure first, reward second
        adManager.loadAd({ calls += "failed" }, { calls += "reward" })
        // Runs the work queued on the main looper, so callbacks posted there have run before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun rewardVideoGrantsTheReward() {
        rewardVideo()
        assertEquals(listOf("reward"), calls)
    }

    @Test
    fun rewardVideoWithoutFillFails() {
        ATSDK.hasFill = false
        rewardVideo()
        assertEquals(listOf("failed"), calls)
    }

    @Test
    fun rewardVideoClosedWithoutRewardGrantsNothing() {
        ATSDK.grantsReward = false
        rewardVideo()
        // A video closed without a reward calls neither callback, so closing it does not count as
        // a failure.
        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun interstitialAlwaysClosesForTheCaller() {
        adManager.showAd { calls += "closed" }
        shadowOf(Looper.getMainLooper()).idle()
        // Fill is switched off between the two calls to show that the close callback fires either
        // way.
        ATSDK.hasFill = false
        adManager.showAd { calls += "closed without fill" }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("closed", "closed without fill"), calls)
    }
}
