/*
 * Contract for observing the pending payment order and recording its trade number for Alipay or
 * WeChat.
 */
package com.britefen.user.data.prefs

import com.britefen.user.datastore.UnFinishedOrder
import kotlinx.coroutines.flow.Flow

interface UnFinishedOrderPreference {
    val unFinishedOrders: Flow<UnFinishedOrder>
    suspend fun saveAlipayOutTradeNo(outTradeNo: String)
    suspend fun saveWechatOutTradeNo(outTradeNo: String)
}
