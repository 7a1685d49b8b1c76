package com.britefen.user.data.repository

import com.britefen.user.data.model.LoginResponse
import com.britefen.user.data.model.Product
import com.britefen.user.datastore.User

interface WechatRepository {

    /**
     * Not suspending, unlike the other members; the result is nullable.
     */
    fun getAccessToken(): String?
    suspend fun login(code: String): LoginResponse

    suspend fun purchase(product: Product)

    suspend fun getTradeStatus(tradeNo: String, status: Int): Boolean

    suspend fun isTokenValid(token: String): Boolean

    /**
     * Returns a User, while login returns the raw LoginResponse.
     */
    suspend fun loginByCode(authCode: String): User
    suspend fun refreshUser(getMeByHead: Boolean): User
    suspend fun bindAccount(code: String)
    suspend fun logout()
}
