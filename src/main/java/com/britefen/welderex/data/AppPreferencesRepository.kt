/*
 * Keeps app flags and counters in a Preferences DataStore and a watch-video record in a proto
 * DataStore, both reached through the application Context. Each flow maps the store's data to one
 * value, with a default when its key is missing. Setters write through edit or updateData, whose
 * block gets the current data and returns or mutates the new data as one transaction. Counters are
 * read and incremented inside that same block, so concurrent increments are not lost.
 */
package com.britefen.welderex.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.welderex.models.AppDataStores.appPreferencesDataStore
import app.welderex.models.AppDataStores.watchVideoDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import proto.WatchVideo

@Singleton
class AppPreferencesRepository @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * These name strings are the keys stored on disk, so changing one makes the value saved under
     * the old name unreadable.
     */
    private object PreferenceKeys {
        val hasShowSudokuListGuideKey = booleanPreferencesKey(
            name = "has_show_sudoku_list_guide"
        )

        val showPhotoTipsTimesKey = intPreferencesKey(name = "show_photo_tips_times")

        val hasAgreePrivacyKey = booleanPreferencesKey(name = "has_agree_privacy")

        val hasShowTakePhotoTipsKey = booleanPreferencesKey(name = "has_show_take_photo_tips")

        val hasShowHairEditStepTwoKey = booleanPreferencesKey(name = "has_show_hair_edit_guide_two")

        val showScaleGestureTipsKey = booleanPreferencesKey(name = "has_show_scale_gesture_tips")

        val hasClickRateButtonKey = booleanPreferencesKey(name = "has_click_rate_button")

        val aaidKey = stringPreferencesKey(name = "AAID_KEY")

        val switchHaircutTimesKey = longPreferencesKey(name = "SWITCH_HAIRCUT_TIMES")

        val freeUnlockTimesKey = intPreferencesKey(name = "FREE_UNLOCK_TIMES")
    }

    /**
     * The Context is read on each access, but each flow below captures the store once, when the
     * repository is built.
     */
    private val preferencesStore: DataStore<Preferences>
        get() = context.appPreferencesDataStore

    private val settingsStore: DataStore<WatchVideo>
        get() = context.watchVideoDataStore

    val hasShowSudokuListGuideFlow: Flow<Boolean> =
        preferencesStore.data.map { preferences ->
            preferences[PreferenceKeys.hasShowSudokuListGuideKey] ?: false
        }

    /**
     * A missing key reads as 0, the same base that addUnlockTimes adds to.
     */
    val freeUnlockTimesFlow: Flow<Int> =
        preferencesStore.data.map { preferences ->
            preferences[PreferenceKeys.freeUnlockTimesKey] ?: 0
        }

    /**
     * A missing key reads as 1 here, and increaseSwitchHaircutTimes counts from the same 1, so its
     * first call stores 2.
     */
    val switchHaircutTimesFlow = preferencesStore.data.map {
        it[PreferenceKeys.switchHaircutTimesKey] ?: 1L
    }

    val clickRateButtonFlow = preferencesStore.data.map {
        it[PreferenceKeys.hasClickRateButtonKey] ?: false
    }

    val showScaleGestureTipsFlow = preferencesStore.data.map {
        it[PreferenceKeys.showScaleGestureTipsKey] ?: false
    }

    val showTakePhotoTipsFlow = preferencesStore.data.map {
        it[PreferenceKeys.hasShowTakePhotoTipsKey] ?: false
    }

    val hasShowHairEditStepTwoFlow = preferencesStore.data.map {
        it[PreferenceKeys.hasShowHairEditStepTwoKey] ?: false
    }

    val hasAgreePrivacyFlow = preferencesStore.data.map {
        it[PreferenceKeys.hasAgreePrivacyKey] ?: false
    }

    /**
     * The catch sits before map, so a read IOException becomes empty preferences and the map then
     * yields 0. Other exceptions are rethrown. None of the other flows here have this catch.
     */
    val showPhotoTipsTimesFlow = preferencesStore.data
        .catch { exception ->
            if (exception is IOException) {
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map { preferences ->
            preferences[PreferenceKeys.showPhotoTipsTimesKey] ?: 0
        }

    /**
     * Exposes the whole proto record unmapped, with no error handling.
     */
    val userSettingsFlow: Flow<WatchVideo> = settingsStore.data

    /**
     * Raw preferences, for callers that need several keys at once.
     */
    val appPreferencesFlow: Flow<Preferences> = preferencesStore.data

    suspend fun setShowSudokuGuide() {
        preferencesStore.edit { preferences ->
            preferences[PreferenceKeys.hasShowSudokuListGuideKey] = true
        }
    }

    /**
     * A stored 3 with times = 2 becomes 5. A negative times lowers the count, and the call returns
     * the edited Preferences.
     */
    suspend fun addUnlockTimes(times: Int) = preferencesStore.edit { prefs ->
        val currentTimes = prefs[PreferenceKeys.freeUnlockTimesKey] ?: 0
        prefs[PreferenceKeys.freeUnlockTimesKey] = currentTimes + times
    }

    suspend fun increaseSwitchHaircutTimes() {
        preferencesStore.edit { prefs ->
            val currentTimes = prefs[PreferenceKeys.switchHaircutTimesKey] ?: 1L
            prefs[PreferenceKeys.switchHaircutTimesKey] = currentTimes + 1L
        }
    }

    /**
     * Stores 1, which is also what a missing key reads as, so switchHaircutTimesFlow shows 1
     * either way.
     */
    suspend fun setSwitchHaircutTimes() {
        preferencesStore.edit { prefs ->
            prefs[PreferenceKeys.switchHaircutTimesKey] = 1L
        }
    }

    suspend fun setClickRateButton() {
        preferencesStore.edit { prefs ->
            prefs[PreferenceKeys.hasClickRateButtonKey] = true
        }
    }

    suspend fun setShowScaleGestureTips(show: Boolean) {
        preferencesStore.edit { prefs ->
            prefs[PreferenceKeys.showScaleGestureTipsKey] = show
        }
    }

    /**
     * Writes the take-photo-tips key, the one showTakePhotoTipsFlow reads, not a separate step-one
     * key.
     */
    suspend fun setHasShowHairEditStepOne(show: Boolean) {
        preferencesStore.edit { prefs ->
            prefs[PreferenceKeys.hasShowTakePhotoTipsKey] = show
        }
    }

    suspend fun setHasShowHairEditStepTwo(show: Boolean) {
        preferencesStore.edit { prefs ->
            prefs[PreferenceKeys.hasShowHairEditStepTwoKey] = show
        }
    }

    suspend fun agreePrivacy() {
        preferencesStore.edit { prefs ->
            prefs[PreferenceKeys.hasAgreePrivacyKey] = true
        }
    }

    /**
     * A missing key counts as 0, so the first call stores 1, and the new value then comes out of
     * showPhotoTipsTimesFlow.
     */
    suspend fun increasePhotoTipsTimes() {
        preferencesStore.edit { prefs ->
            val times = prefs[PreferenceKeys.showPhotoTipsTimesKey] ?: 0
            prefs[PreferenceKeys.showPhotoTipsTimesKey] = times + 1
        }
    }

    /**
     * An unset count field reads as the proto default 0, so the first call stores 1.
     */
    suspend fun increaseWatchTimes() = settingsStore.updateData { currentSettings ->
        currentSettings.toBuilder()
            .setCount(currentSettings.count + 1)
            .build()
    }

    /**
     * A null argument leaves that field as stored. With both null the same settings are rewritten.
     * The Long goes to time and the Int to count.
     */
    suspend fun updateWatchVideo(time: Long?, count: Int?) =
        settingsStore.updateData { currentSettings ->
            val builder = currentSettings.toBuilder()
            // let runs only for a non-null time, so a null leaves the stored time unchanged.
            time?.let { builder.setTime(it) }
            count?.let { builder.setCount(it) }
            builder.build()
        }
}
