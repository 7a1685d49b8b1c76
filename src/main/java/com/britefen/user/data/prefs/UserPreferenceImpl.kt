/*
 * Keeps user settings in two DataStores: a Preferences store for the token, counters, timestamps
 * and a flag, and a typed store holding the User record. Writes go through suspending edit or
 * updateData calls. Reads are exposed as flows mapped from each store's data, with a missing key
 * read as 0, false or an empty string. The token and user are held in eagerly started StateFlows,
 * so the plain token and user getters return the latest value without suspending.
 */
package com.britefen.user.data.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.data.getDataStore
import app.data.userDataStore
import com.britefen.user.datastore.User
import coroutines.CoroutineScopeFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@Singleton
class UserPreferenceImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : UserPreference {
    /**
     * Reads the cached state, so it is "" until the preferences store has emitted once.
     */
    override val token: String
        get() = tokenState.value

    /**
     * Writes the timestamp before replacing the whole User record, so a failed timestamp edit
     * leaves the user unsaved; the result is the record updateData stored.
     */
    override suspend fun saveUser(user: User): User {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.lastUpdateUserInfoKey] = System.currentTimeMillis()
        }
        return userDataStore.updateData {
            user
        }
    }

    override suspend fun getLastUpdateUserInfoTime(): Long {
        // Takes one snapshot of the preferences; an absent key or an empty flow yields 0L.
        return dataStore.data.firstOrNull()?.get(PreferenceKeys.lastUpdateUserInfoKey) ?: 0L
    }

    override fun observeLevel(): Flow<Int> = enterVipScreenTimesFlow

    override fun observeToken(): StateFlow<String> = tokenState

    override fun observeIsLoggedIn(): Flow<Boolean> {
        return context.getDataStore().data.map { preferences ->
            preferences[PreferenceKeys.hasShowBargainDialogKey] ?: false
        }
    }

    override val user: User
        get() = userState.value

    override fun observeUserId(): Flow<Long> {
        return timesOfAppUsedFlow
    }

    override fun observeUser(): StateFlow<User> {
        return userState
    }

    override fun observeVipExpireTime(): Flow<Long> {
        return firstInstallTimeFlow
    }

    override suspend fun setHasShowBargainDialog(hasShowBargainDialog: Boolean) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.hasShowBargainDialogKey] = hasShowBargainDialog
        }
    }

    /**
     * Reading and writing inside one edit block makes the increment one transaction, so concurrent
     * calls add up; with no key stored, 0 + 1 stores 1.
     */
    override suspend fun increaseEnterVIPScreenTimes() {
        dataStore.edit { preferences ->
            val enterVipScreenTimes = preferences[PreferenceKeys.enterVipScreenTimesKey] ?: 0
            preferences[PreferenceKeys.enterVipScreenTimesKey] = enterVipScreenTimes + 1
        }
    }

    override suspend fun increaseTimesOfUsed() {
        dataStore.edit { preferences ->
            val timesOfAppUsed = preferences[PreferenceKeys.timesOfAppUsedKey] ?: 0L
            preferences[PreferenceKeys.timesOfAppUsedKey] = timesOfAppUsed + 1L
        }
    }

    /**
     * Each access calls getDataStore() again rather than holding a reference in a field.
     */
    private val dataStore: DataStore<Preferences>
        get() = context.getDataStore()
    private val userDataStore: DataStore<User>
        get() = context.userDataStore

    private object PreferenceKeys {
        val tokenKey = stringPreferencesKey("TOKEN_KEY")
        val lastUpdateUserInfoKey = longPreferencesKey("LAST_UPDATE_USER_INFO_KEY")
        val firstInstallTimeKey = longPreferencesKey("FIRST_INSTALL_TIME")
        val timesOfAppUsedKey = longPreferencesKey("TIMES_OF_APP_USED")
        val hasShowBargainDialogKey = booleanPreferencesKey("HAS_SHOW_BARGAIN_DIALOG_KEY")
        val enterVipScreenTimesKey = intPreferencesKey("ENTER_VIP_SCREEN_TIMES")
    }

    /**
     * Removes the token, then clears every field of the stored User; tokenState then falls back to
     * "" and userState gets the cleared record.
     */
    override suspend fun logout(){
        dataStore.edit { preferences ->
            preferences.remove(PreferenceKeys.tokenKey)
        }
        userDataStore.updateData { user ->
            user.toBuilder().clear().build()
        }

    }
    override suspend fun setFirstInstallTime(firstInstallTime: Long) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.firstInstallTimeKey] = firstInstallTime
        }
    }

    override suspend fun saveAccessToken(token: String) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.tokenKey] = token
        }
    }

    /**
     * These mapped flows are cold: each collector starts its own read of the preferences store.
     */
    private val enterVipScreenTimesFlow: Flow<Int> = dataStore.data.map { preferences ->
        preferences[PreferenceKeys.enterVipScreenTimesKey] ?: 0
    }

    private val firstInstallTimeFlow: Flow<Long> = dataStore.data.map { preferences ->
        preferences[PreferenceKeys.firstInstallTimeKey] ?: 0L
    }

    private val timesOfAppUsedFlow: Flow<Long> = dataStore.data.map { preferences ->
        preferences[PreferenceKeys.timesOfAppUsedKey] ?: 0L
    }

    /**
     * With SharingStarted.Eagerly, collection starts when the object is built, in a scope from
     * CoroutineScopeFactory.create(), and the value stays "" until the first emission or while no
     * token is stored.
     */
    private val tokenState: StateFlow<String> =
        this.dataStore.data.map { preferences ->
            preferences[PreferenceKeys.tokenKey] ?: ""
        }.stateIn(
            scope = CoroutineScopeFactory.create(),
            started = SharingStarted.Eagerly,
            initialValue = ""
        )

    /**
     * Starts eagerly like tokenState; until the typed store emits, readers get
     * User.getDefaultInstance().
     */
    private val userState: StateFlow<User> =
        this.userDataStore.data.stateIn(
            scope = CoroutineScopeFactory.create(),
            started = SharingStarted.Eagerly,
            initialValue = User.getDefaultInstance()
        )
}
