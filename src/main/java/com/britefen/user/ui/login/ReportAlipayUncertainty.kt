/*
 * Publishes an Alipay uncertainty event with the stored response's trade number, or an empty one.
 */
package com.britefen.user.ui.login

import com.britefen.user.data.model.PayResultEvent

internal suspend fun LoginPayManager.reportAlipayUncertainty() {
    userEventRepository.publish(PayResultEvent.Uncertainty.Alipay(alipayRepository.payResponse?.outTradeNo.orEmpty()))
}
