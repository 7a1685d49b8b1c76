/*
 * Declares the Alipay login and payment operations: auth info, exchanging a code for a token,
 * building order info, paying through the SDK's PayTask and checking a trade's status with a try
 * count.
 */
package com.britefen.user.data.repository

import androidx.annotation.Keep
import com.alipay.sdk.app.PayTask
import com.britefen.user.data.model.AlipayOrderInfoResponse
import com.britefen.user.data.model.AlipayTokenModel
import com.britefen.user.data.model.Product

@Keep
interface AlipayRepository {

    suspend fun authInfo(): String

    suspend fun login(code: String): AlipayTokenModel?

    suspend fun orderInfo(
        title: String,
        price: Double,
        scope: String,
        timeDes: String
    ): AlipayOrderInfoResponse

    suspend fun pay(payTask: PayTask, product: Product): Boolean

    suspend fun getTradeStatus(outTradeNo: String, tryTimes: Int): Boolean

    val token: String?

    suspend fun logout()

    val payResponse: AlipayOrderInfoResponse?

    suspend fun clearOrderInfoCache(outTradeNo: String? = null)
}
