/*
 * Turns any uncaught exception from a login coroutine into a loginFailed call, after printing its
 * stack trace.
 */
package com.britefen.user.ui.login

import java.net.SocketTimeoutException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LoginExceptionHandler(private val model: BaseLoginPayViewModel)
    : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // A SocketTimeoutException gets a fixed message, which is also passed to l0.a.a.d_4.b.
        // Other exceptions pass their own message, or an empty string when it is null.
        when (exception) {
            is SocketTimeoutException -> {
                l0.a.a.d_4.b("请求超时")
                model.loginFailed("请求超时")
            }
            else ->
                model.loginFailed(exception.message ?: "")
        }
    }
}
