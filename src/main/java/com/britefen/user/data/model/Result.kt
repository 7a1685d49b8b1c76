/*
 * Result wraps the server's code, message and payload. getDataIfNotNull turns a non-success code
 * or a missing payload into an exception. copyBodyString reads a response body without consuming
 * it.
 */
package com.britefen.user.data.model

import logging.Logger
import androidx.annotation.Keep
import okhttp3.ResponseBody
import java.io.IOException
import java.nio.charset.Charset

/**
 * 网络请求
 */
@Keep
data class Result<T>(
    val code: String,
    val message: String,
    val data: T? = null
) {
    val isSuccess: Boolean
        get() = code == "200"
}

//access_token 失效
const val INVALID_TOKEN = "10000"

//refresh_token 失效
const val INVALID_REFRESH_TOKEN = "10001"

//刷新令牌失效
const val REFRESHED_TOKEN_INVALID = "10002"

//无效的授权码
const val INVALID_AUTH_CODE = "10003"

//access_token 已经过期
const val ACCESS_TOKEN_EXPIRED = "10004"

//需重新授权
const val RE_AUTHORIZATION_NEEDED = "10005"

//无效的账号id
const val INVALID_OPEN_ID = "10006"

const val INVALID_PLATFORM_ID = "10007"

@Throws(IOException::class)
fun ResponseBody.copyBodyString(): String {
    // Buffers the whole body, then reads a clone of the buffer so the original body stays readable
    // for later consumers.
    source().request(Long.MAX_VALUE)
    return source().buffer.clone().readString(Charset.forName("UTF-8"))
}

fun <T> Result<T>.getDataIfNotNull(): T {
    Logger.forest.debug("result data is $this")
    if (!isSuccess) {
        // Only the three refresh-related codes become RefreshTokenInvalid. Every other failing
        // code, including INVALID_TOKEN, becomes BadResultException with the server's message.
        when (code) {
            INVALID_REFRESH_TOKEN,
            REFRESHED_TOKEN_INVALID,
            RE_AUTHORIZATION_NEEDED -> {
                throw RefreshTokenInvalid
            }

            else -> {
                throw BadResultException(message)
            }
        }
    }

    return if (data == null) {
        throw EmptyDataException
    } else {
        data
    }
}
