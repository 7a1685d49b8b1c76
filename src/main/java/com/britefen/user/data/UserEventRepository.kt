/*
 * Three event kinds, each with a pair: a suspending send called by producers and a Flow collected
 * by consumers; which collectors see an event is up to the implementation.
 */
package com.britefen.user.data

import com.britefen.user.data.model.DeleteAccountEvent
import com.britefen.user.data.model.LoginEvent
import com.britefen.user.data.model.PayResultEvent
import kotlinx.coroutines.flow.Flow

/**
 * Login, payment-result and delete-account events, sent from background work to the screens.
 */
interface UserEventRepository {
    suspend fun sendLoginEvent(event: LoginEvent)
    fun loginEvents(): Flow<LoginEvent>

    suspend fun sendPayResultEvent(event: PayResultEvent)
    fun payResultEvents(): Flow<PayResultEvent>

    suspend fun sendDeleteAccountEvent(event: DeleteAccountEvent)
    fun deleteAccountEvents(): Flow<DeleteAccountEvent>
}
