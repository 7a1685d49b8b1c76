/*
 * Launches the splash activity through the app's injection, with no ad fill and privacy already
 * agreed. The test expects the splash to finish and start MainActivity. The reset restores the
 * fill flag and clears the preference store, which removes the stored privacy agreement between
 * tests.
 */
package com.britefen.ad

import android.os.Looper
import androidx.datastore.preferences.core.edit
import app.welderex.models.AppDataStores.appPreferencesDataStore
import com.anythink.core.api.ATSDK
import com.britefen.welderex.MainActivity
import com.britefen.welderex.data.AppPreferencesRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The ad flavour's splash as the app's Hilt graph injects it: with no fill it moves on at once. */
@RunWith(RobolectricTestRunner::class)
class SplashAdShowActivityTest {
    @After
    fun reset() = runBlocking<Unit> {
        ATSDK.hasFill = true
        RuntimeEnvironment.getApplication().appPreferencesDataStore.edit { it.clear() }
    }

    @Test
    fun noFillClosesTheSplashAndGoesToMain() {
        ATSDK.hasFill = false
        runBlocking { AppPreferencesRepository(RuntimeEnvironment.getApplication()).agreePrivacy() }
        val activity = Robolectric.buildActivity(SplashAdShowActivity::class.java).setup().get()
        // Polls for up to ten seconds, sleeping 10 ms and draining the main looper each round,
        // because finishing can happen after setup returns.
        val deadline = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(activity.isFinishing)
        // Also confirms that the injected ad manager is an AdManagerImpl.
        assertTrue(activity.adManager is AdManagerImpl)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
