/*
 * Catches uncaught exceptions from a coroutine that checks a WeChat Pay result, calling
 * wechatLogout on RefreshTokenInvalid.
 */
package com.britefen.user.ui.login

import androidx.lifecycle.viewModelScope
import com.britefen.user.data.model.PayResultEvent
import com.britefen.user.data.model.RefreshTokenInvalid
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class BaseLoginPayViewModelCheckWechatPayResultExceptionHandler(private val model: BaseLoginPayViewModel)
    : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is RefreshTokenInvalid) {
            model.wechatLogout()
        }
        // For every exception, including RefreshTokenInvalid, a new viewModelScope coroutine wraps
        // wechatOutTradeNo as a WeChat uncertainty event and passes it to checkUncertainty.
        model.viewModelScope.launch {
            model.userEventRepository.checkUncertainty(
                PayResultEvent.Uncertainty.WeChat(model.wechatOutTradeNo)
            )
        }
    }
}
