/*
 * Resolves a WeChat pay callback: code 0 is confirmed through a trade-status query, and any other
 * code reports failure for the stored trade number.
 */
package com.britefen.user.ui.login

import com.britefen.user.data.model.PayResultEvent
import com.tencent.mm.opensdk.modelpay.PayResp

internal suspend fun LoginPayManager.resolveWechatPayResponse(resp: PayResp) {
    when (resp.errCode) {
        0 -> { // success
            if (wechatRepository.getTradeStatus(wechatOutTradeNo, 10)) {
                getUserInfo()
                wechatRepository.bindAccount(wechatOutTradeNo)
            } else {
                userEventRepository.publish(PayResultEvent.Uncertainty.WeChat(wechatOutTradeNo))
                return
            }
        }

        else -> {
            wechatPayFailed(wechatOutTradeNo)
            return
        }
    }

    // Reached only when errCode is 0 and the status check passed, because every other branch
    // returns early.
    userEventRepository.publish(PayResultEvent.Success)
}
