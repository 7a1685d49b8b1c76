package com.britefen.user.data.api

import com.britefen.user.data.model.Result
import retrofit2.http.GET
import retrofit2.http.Query

/** The app-store review version per install channel. */
interface ReviewService {
    @GET("review/version")
    suspend fun fetchVersion(@Query("channel") channel: String): Result<String>
}
