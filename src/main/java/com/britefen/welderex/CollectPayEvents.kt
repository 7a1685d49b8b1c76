/*
 * Watches the feature gate's payment events and reports only completed purchases to analytics,
 * with the product and the pay method's enum name.
 */
package com.britefen.welderex

import com.britefen.user.data.model.PayEvent
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectPayEvents(activity: MainActivity) {
    activity.featureGate.payEvents.collectLatest {
        if (it is PayEvent.CompletePurchase) {
            activity.analyse.sendPurchaseCompleteEvent(
                it.product,
                it.payMethod.name,
            )
        }
    }
}
