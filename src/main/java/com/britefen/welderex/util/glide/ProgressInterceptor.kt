/*
 * Lets each request go through, then wraps the response body in a ProgressResponseBody built with
 * the request URL and a dispatcher, so reading the body can report download progress.
 */
package com.britefen.welderex.util.glide

import app.welderex.imageloading.DownloadProgressDispatcher
import app.welderex.imageloading.ProgressResponseBody
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 进度拦截器
 */
class ProgressInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()

        val originalResponse: Response = chain.proceed(request)

        // A new dispatcher is created for every intercepted response.
        val dispatcher = DownloadProgressDispatcher()

        // Only the body is swapped; newBuilder copies the status, headers and other fields
        // unchanged.
        return originalResponse.newBuilder().body(
            ProgressResponseBody(
                request.url,
                originalResponse.body!!,
                dispatcher,
            ),
        ).build()
    }
}
