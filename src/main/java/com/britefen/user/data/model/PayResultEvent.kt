/*
 * A payment ends in success, failure, or an uncertain state that keeps the WeChat or Alipay
 * out-trade number.
 */
package com.britefen.user.data.model

sealed class PayResultEvent {
    object Success: PayResultEvent()
    object Failed: PayResultEvent()
    sealed class Uncertainty: PayResultEvent() {
        data class WeChat(val outTradeNo: String): Uncertainty()
        data class Alipay(val outTradeNo: String): Uncertainty()
    }
}
