/*
 * Retrofit builds the call from these annotations against the backend's base URL.
 */
package com.britefen.user.data.api

import com.britefen.user.data.model.Result
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Activation-code check of the app's backend. */
interface ActivationCodeService {
    /**
     * Sends userId and code as form fields; the answer is a Result of Boolean.
     */
    @FormUrlEncoded
    @POST("activation/verify")
    suspend fun verifyActivationCode(
        @Field("userId") userId: String,
        @Field("code") code: String
    ): Result<Boolean>
}
