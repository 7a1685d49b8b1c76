/*
 * Persists the trade number of the pending payment in a DataStore. Saving a number for one payment
 * channel clears the other in the same atomic update, so after any save at most one channel holds
 * a non-empty trade number.
 */
package com.britefen.user.data.prefs

import android.content.Context
import app.data.getUnfinishedOrderDataStore2
import com.britefen.user.datastore.UnFinishedOrder
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class UnFinishedOrderPreferenceImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : UnFinishedOrderPreference {
    override val unFinishedOrders: Flow<UnFinishedOrder> = context.getUnfinishedOrderDataStore2().data

    override suspend fun saveAlipayOutTradeNo(outTradeNo: String) {
        // Clearing the WeChat number in the same update leaves the Alipay order as the only
        // pending one.
        context.getUnfinishedOrderDataStore2().updateData { unfinishedOrder ->
            unfinishedOrder.toBuilder()
                .setWechatOutTradeNo("")
                .setAlipayOutTradeNo(outTradeNo)
                .build()
        }
    }

    override suspend fun saveWechatOutTradeNo(outTradeNo: String) {
        // Mirrors saveAlipayOutTradeNo. The Alipay number is cleared, so only the WeChat order
        // stays pending.
        context.getUnfinishedOrderDataStore2().updateData { unfinishedOrder ->
            unfinishedOrder.toBuilder()
                .setWechatOutTradeNo(outTradeNo)
                .setAlipayOutTradeNo("")
                .build()
        }
    }
}
