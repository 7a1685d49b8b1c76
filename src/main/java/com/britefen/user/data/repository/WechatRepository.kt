package com.britefen.user.data.repository

import com.britefen.user.data.model.LoginResponse
import com.britefen.user.data.model.Product
import com.britefen.user.datastore.User

interface WechatRepository {

    /**
     * The trade number of the last WeChat order made here; null until pay has created one.
     */
    val accessToken: String?
    suspend fun login(code: String): LoginResponse

    suspend fun purchase(product: Product)

    suspend fun getTradeStatus(outTradeNo: String, maxRetries: Int): Boolean

    suspend fun deleteAccount(token: String): Boolean

    /** Redeems an activation code; null when the server refuses it. */
    suspend fun active(code: String): User?
    suspend fun getUserInfo(refresh: Boolean): User
    suspend fun clearTradeStatus(openId: String)
    suspend fun logout()
}
