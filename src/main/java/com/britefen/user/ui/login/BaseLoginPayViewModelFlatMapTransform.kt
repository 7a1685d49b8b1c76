package com.britefen.user.ui.login

import com.britefen.user.datastore.User
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

class BaseLoginPayViewModelFlatMapTransform(
    private val model: BaseLoginPayViewModel,
) {
    // Pairs the given user with every value emitted by the preference flow
    suspend operator fun invoke(collector: FlowCollector<Pair<User, String>>, user: User) {
        // Suspends until the preference flow completes, and every pair it emits carries the same
        // user.
        collector.emitAll(
            model.userPreference.preferenceFlow()
                .map { Pair(user, it) }
        )
    }
}
