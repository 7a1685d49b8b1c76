/*
 * Emits a WeChat pay uncertainty event carrying the stored WeChat out trade number.
 */
package com.britefen.user.ui.login

import com.britefen.user.data.model.PayResultEvent

internal suspend fun LoginPayManager.recordWechatPayUncertainty() {
    userEventRepository.emitPayResultEvent(PayResultEvent.Uncertainty.WeChat(wechatOutTradeNo))
}
