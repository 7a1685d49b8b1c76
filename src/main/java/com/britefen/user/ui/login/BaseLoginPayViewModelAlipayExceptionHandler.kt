/*
 * Catches uncaught exceptions from an Alipay payment coroutine on a BaseLoginPayViewModel. A
 * RefreshTokenInvalid also calls wechatLogout. The handler then logs the message and asks
 * userEventRepository to recheck the uncertain Alipay result.
 */
package com.britefen.user.ui.login

import androidx.lifecycle.viewModelScope
import com.britefen.user.data.model.PayResultEvent
import com.britefen.user.data.model.RefreshTokenInvalid
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class BaseLoginPayViewModelAlipayExceptionHandler(private val model: BaseLoginPayViewModel)
    : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is RefreshTokenInvalid) {
            model.wechatLogout()
        }
        l0.a.a.d_4.h("msg: ${exception.message}")
        // The check runs in a new viewModelScope coroutine because the failed one is already
        // finished. A null payResponse sends an empty outTradeNo.
        model.viewModelScope.launch {
            model.userEventRepository.checkUncertainty(
                PayResultEvent.Uncertainty.Alipay(model.alipayRepository.payResponse?.outTradeNo ?: "")
            )
        }
    }
}
