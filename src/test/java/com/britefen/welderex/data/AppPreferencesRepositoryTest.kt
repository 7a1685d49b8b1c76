/*
 * Writes the privacy flag, the unlock and photo-tip counters and the watch-video record through
 * AppPreferencesRepository on a fresh application, then reads each back as the first value of its
 * flow.
 */
package com.britefen.welderex.data

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Preferences: flags and counters in app_preferences, the daily reward-video count in the WatchVideo proto store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppPreferencesRepositoryTest {
    private val repository = AppPreferencesRepository(RuntimeEnvironment.getApplication())

    @Test
    fun storesFlagsCountersAndWatchedVideos() = runBlocking {
        // A fresh install starts with privacy not agreed.
        assertEquals(false, repository.hasAgreePrivacyFlow.first())
        repository.agreePrivacy()
        // Unlock times add up, so 2 then 1 reads back as 3.
        repository.addUnlockTimes(2)
        repository.addUnlockTimes(1)
        repository.increasePhotoTipsTimes()
        assertEquals(true, repository.hasAgreePrivacyFlow.first())
        assertEquals(3, repository.freeUnlockTimesFlow.first())
        assertEquals(1, repository.showPhotoTipsTimesFlow.first())

        // Setting the count to 0 first makes the two increases below read back as exactly 2.
        repository.updateWatchVideo(time = 1234L, count = 0)
        repository.increaseWatchTimes()
        repository.increaseWatchTimes()
        val watched = repository.userSettingsFlow.first()
        assertEquals(1234L, watched.time)
        assertEquals(2, watched.count)
        // Only the given field changes.
        repository.updateWatchVideo(time = null, count = 5)
        assertEquals(1234L, repository.userSettingsFlow.first().time)
    }
}
