/*
 * Login outcomes: success carries the user, failure an error message, logout a user ID.
 */
package com.britefen.user.data.model

import com.britefen.user.datastore.User

sealed class LoginEvent {
    data class LoginSuccess(val user: User) : LoginEvent()
    data class LoginFailed(val errorMsg: String) : LoginEvent()
    data class Logout(val useId: String) : LoginEvent()
}
