/*
 * Publishes the same WeChat uncertainty event, built from the stored trade number.
 */
package com.britefen.user.ui.login

import com.britefen.user.data.model.PayResultEvent

internal suspend fun LoginPayManager.reportWechatUncertaintyFromResponse() {
    userEventRepository.publish(PayResultEvent.Uncertainty.WeChat(wechatOutTradeNo))
}
