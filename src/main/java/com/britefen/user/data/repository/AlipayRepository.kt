package com.britefen.user.data.repository

import androidx.annotation.Keep
import com.alipay.sdk.app.PayTask
import com.britefen.user.data.model.AlipayOrderInfoResponse
import com.britefen.user.data.model.AlipayTokenModel
import com.britefen.user.data.model.Product

@Keep
interface AlipayRepository {

    suspend fun authInfo(): String

    suspend fun login(authCode: String): AlipayTokenModel

    suspend fun orderInfo(
        productId: String,
        amount: Double,
        productTitle: String,
        productDescription: String
    ): AlipayOrderInfoResponse

    suspend fun pay(payTask: PayTask, product: Product):Boolean

    suspend fun getTradeStatus(tradeNo: String, status: Int): Boolean

    /**
     * Not suspending, unlike login and logout; null is a possible result.
     */
    fun getToken():String?

    suspend fun logout()

    fun getPayResponse(): AlipayOrderInfoResponse?

    suspend fun clearOrderInfoCache(key: String? = null)
}
