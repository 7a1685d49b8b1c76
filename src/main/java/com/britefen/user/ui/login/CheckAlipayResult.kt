/*
 * Confirms an Alipay order by trade number; on success it refreshes user info, publishes success
 * and clears the cached order.
 */
package com.britefen.user.ui.login

import com.britefen.user.data.model.PayResultEvent

internal suspend fun LoginPayManager.checkAlipayResult(outTradeNo: String?) {
    // A null trade number counts as a failed payment.
    if (outTradeNo == null) {
        alipayPayFailed()
        return
    }
    if (alipayRepository.getTradeStatus(outTradeNo, 3)) {
        getUserInfo()
        userEventRepository.publish(PayResultEvent.Success)
        alipayRepository.clearOrderInfoCache()
    } else {
        alipayPayFailed()
    }
}
