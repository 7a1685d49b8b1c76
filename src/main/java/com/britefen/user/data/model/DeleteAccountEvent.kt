/*
 * Two singleton outcomes report whether an account deletion succeeded or failed.
 */
package com.britefen.user.data.model

sealed class DeleteAccountEvent {
    object Success : DeleteAccountEvent()
    object Failed : DeleteAccountEvent()
}
