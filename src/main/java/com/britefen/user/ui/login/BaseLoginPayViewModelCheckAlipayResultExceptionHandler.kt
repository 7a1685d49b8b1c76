/*
 * Catches uncaught exceptions from a coroutine that checks an Alipay result. A RefreshTokenInvalid
 * also calls wechatLogout, and every exception ends in alipayPayFailed, launched as a new
 * coroutine in the model's viewModelScope.
 */
package com.britefen.user.ui.login

import androidx.lifecycle.viewModelScope
import com.britefen.user.data.model.RefreshTokenInvalid
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class BaseLoginPayViewModelCheckAlipayResultExceptionHandler(private val model: BaseLoginPayViewModel)
    : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is RefreshTokenInvalid) {
            model.wechatLogout()
        }
        model.viewModelScope.launch {
            model.alipayPayFailed()
        }
    }
}
