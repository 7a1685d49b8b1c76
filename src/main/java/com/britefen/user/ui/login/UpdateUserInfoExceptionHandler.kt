/*
 * Catches uncaught coroutine exceptions for the view model. Only RefreshTokenInvalid has an
 * effect, calling wechatLogout; this handler swallows every other exception without any action.
 */
package com.britefen.user.ui.login

import com.britefen.user.data.model.RefreshTokenInvalid
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class UpdateUserInfoExceptionHandler(private val model: BaseLoginPayViewModel)
    : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is RefreshTokenInvalid) {
            model.wechatLogout()
        }
    }
}
