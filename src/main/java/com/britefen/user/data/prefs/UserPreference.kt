package com.britefen.user.data.prefs

import com.britefen.user.datastore.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface UserPreference {

    /**
     * A StateFlow always holds a value, so the current User can be read without suspending.
     */
    fun observeUser(): StateFlow<User>
    val user: User

    /** Times the app was used (increaseTimesOfUsed). */
    fun observeUserId(): Flow<Long>

    /** Times the VIP screen was entered (increaseEnterVIPScreenTimes). */
    fun observeLevel(): Flow<Int>
    suspend fun getLastUpdateUserInfoTime(): Long

    suspend fun setFirstInstallTime(firstInstallTime: Long)

    suspend fun saveUser(user: User): User

    suspend fun increaseEnterVIPScreenTimes()

    fun observeToken(): StateFlow<String>

    val token: String

    suspend fun saveAccessToken(token: String)

    suspend fun increaseTimesOfUsed()

    /** Whether the bargain dialog was shown (setHasShowBargainDialog). */
    fun observeIsLoggedIn(): Flow<Boolean>

    /** First install time (setFirstInstallTime). */
    fun observeVipExpireTime(): Flow<Long>

    suspend fun setHasShowBargainDialog(hasShowBargainDialog: Boolean)

    suspend fun logout()
}
