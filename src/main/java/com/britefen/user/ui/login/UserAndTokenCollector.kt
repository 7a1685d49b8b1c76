/*
 * Adapts a token stream into user-and-token pairs: each emitted string is wrapped with the fixed
 * user and passed downstream.
 */
package com.britefen.user.ui.login

import com.britefen.user.datastore.User
import kotlinx.coroutines.flow.FlowCollector

class UserAndTokenCollector(
    private val flowCollector: FlowCollector<Pair<User, String>>,
    private val user: User
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        flowCollector.emit(Pair(user, value))
    }
}
