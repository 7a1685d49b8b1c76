/*
 * Each suspend method is one backend call built by Retrofit; POSTs send form fields, GETs query
 * parameters, and answers arrive wrapped in Result.
 */
package com.britefen.user.data.api.wechat

import com.britefen.user.data.model.LoginResponse
import com.britefen.user.data.model.Result
import com.britefen.user.data.model.UserResponse
import com.britefen.user.data.model.WechatOrderResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** WeChat sign-in, user and WeChat Pay calls of the app's backend. */
interface WechatService {
    /**
     * Exchanges a WeChat auth code for a LoginResponse.
     */
    @FormUrlEncoded
    @POST("auth/wechat/login")
    suspend fun login(@Field("code") code: String): Result<LoginResponse>

    @FormUrlEncoded
    @POST("auth/wechat/logout")
    suspend fun unbindWechat(@Field("platformUserId") platformUserId: String): Result<Any>

    /**
     * refresh is sent as a query flag along with the platform user id.
     */
    @GET("user/info")
    suspend fun getUserInfo(
        @Query("platformUserId") platformUserId: String,
        @Query("refresh") refresh: Boolean
    ): Result<UserResponse>

    /**
     * Sends the code with the platform user id; the reply is a Result of Boolean.
     */
    @FormUrlEncoded
    @POST("auth/wechat/delete_account")
    suspend fun verifyToken(
        @Field("code") code: String,
        @Field("platformUserId") platformUserId: String
    ): Result<Boolean>

    /**
     * Unlike the Alipay order, price is an Int here, and a device id goes where the Alipay order
     * sends a serial id.
     */
    @FormUrlEncoded
    @POST("pay/wechat/order")
    suspend fun createOrder(
        @Field("userId") userId: String,
        @Field("title") title: String,
        @Field("price") price: Int,
        @Field("scope") scope: String,
        @Field("timeType") timeType: String,
        @Field("channel") channel: String,
        @Field("timesOfUsed") timesOfUsed: Long,
        @Field("daysFirstInstalled") daysFirstInstalled: Long,
        @Field("deviceId") deviceId: String
    ): Result<WechatOrderResponse>

    @GET("pay/wechat/trade_status")
    suspend fun getTradeStatus(
        @Query("userId") userId: String,
        @Query("outTradeNo") outTradeNo: String
    ): Result<String>

    /**
     * Sends userId and outTradeNo to the close endpoint, the same pair the status query takes.
     */
    @FormUrlEncoded
    @POST("pay/wechat/close")
    suspend fun bindAccount(
        @Field("userId") userId: String,
        @Field("outTradeNo") outTradeNo: String
    ): Result<Any>
}
