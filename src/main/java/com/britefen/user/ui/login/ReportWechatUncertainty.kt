/*
 * Publishes a WeChat uncertainty event carrying the stored WeChat trade number.
 */
package com.britefen.user.ui.login

import com.britefen.user.data.model.PayResultEvent

internal suspend fun LoginPayManager.reportWechatUncertainty() {
    userEventRepository.publish(PayResultEvent.Uncertainty.WeChat(wechatOutTradeNo))
}
