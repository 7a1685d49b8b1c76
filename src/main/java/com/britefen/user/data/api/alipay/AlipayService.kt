/*
 * Retrofit turns each suspend method into one HTTP call: POSTs send form fields, GETs send query
 * parameters, and every answer is wrapped in Result.
 */
package com.britefen.user.data.api.alipay

import com.britefen.user.data.model.AlipayOrderInfoResponse
import com.britefen.user.data.model.AlipayTokenModel
import com.britefen.user.data.model.Result
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Alipay order and account calls of the app's backend. */
interface AlipayService {
    /**
     * Sends the purchase details and usage counters as form fields; the response holds the order
     * string and the outTradeNo that the status and close calls take.
     */
    @FormUrlEncoded
    @POST("pay/alipay/order")
    suspend fun orderInfo(
        @Field("userId") userId: String,
        @Field("title") title: String,
        @Field("price") price: Double,
        @Field("scope") scope: String,
        @Field("timeDes") timeDes: String,
        @Field("channel") channel: String,
        @Field("timesOfUsed") timesOfUsed: Long,
        @Field("daysFirstInstalled") daysFirstInstalled: Long,
        @Field("serialId") serialId: String
    ): Result<AlipayOrderInfoResponse>

    /**
     * Returns the trade status as a string for one outTradeNo.
     */
    @GET("pay/alipay/trade_status")
    suspend fun queryTradeStatus(
        @Query("userId") userId: String,
        @Query("outTradeNo") outTradeNo: String
    ): Result<String>

    @FormUrlEncoded
    @POST("pay/alipay/close")
    suspend fun closeOrder(
        @Field("userId") userId: String,
        @Field("outTradeNo") outTradeNo: String
    ): Result<Any>

    /**
     * authInfo fetches a string for the user, and login exchanges a code for an AlipayTokenModel.
     */
    @GET("auth/alipay/auth_info")
    suspend fun authInfo(@Query("userId") userId: String): Result<String>

    @FormUrlEncoded
    @POST("auth/alipay/login")
    suspend fun login(@Field("code") code: String): Result<AlipayTokenModel>
}
