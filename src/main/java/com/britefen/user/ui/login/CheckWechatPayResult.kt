/*
 * Confirms a WeChat order; on success it refreshes user info, binds the account by trade number
 * and publishes success.
 */
package com.britefen.user.ui.login

import com.britefen.user.data.model.PayResultEvent

internal suspend fun LoginPayManager.checkWechatPayResult(outTradeNo: String) {
    // An empty trade number fails without a status query.
    if (outTradeNo.isEmpty()) {
        wechatPayFailed("")
        return
    }
    if (wechatRepository.getTradeStatus(outTradeNo, 3)) {
        getUserInfo()
        wechatRepository.bindAccount(outTradeNo)
        userEventRepository.publish(PayResultEvent.Success)
    } else {
        wechatPayFailed(outTradeNo)
    }
}
