package com.britefen.user.data.prefs

import com.britefen.user.datastore.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface UserPreference {

    /**
     * A StateFlow always holds a value, so the current User can be read without suspending.
     */
    fun observeUser(): StateFlow<User>
    fun getUser(): User
    fun observeUserId(): Flow<Long?>
    fun observeLevel(): Flow<Int?>
    suspend fun getUserId(): Long?

    suspend fun saveUserId(uid: Long)

    suspend fun updateUser(user: User): User

    suspend fun clearUser()

    /**
     * Emits null where getToken returns a non-null String.
     */
    fun observeToken(): StateFlow<String?>

    fun getToken(): String

    suspend fun saveToken(token: String)

    suspend fun clearToken()

    fun observeIsLoggedIn(): Flow<Boolean>

    fun observeVipExpireTime(): Flow<Long?>

    suspend fun setLoginState(loggedIn: Boolean)

    suspend fun logout()
}
