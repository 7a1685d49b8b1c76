/*
 * Pairs the given user with each token the preference flow emits and forwards each pair to the
 * collector.
 */
package com.britefen.user.ui.login

import com.britefen.user.datastore.User
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun LoginPayManager.collectUserAndToken(
    flowCollector: FlowCollector<Pair<User, String>>,
    user: User
) {
    userPreference.tokenFlow().collect(UserAndTokenCollector(flowCollector, user))
}
