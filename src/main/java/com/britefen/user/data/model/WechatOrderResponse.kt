/*
 * Carries a WeChat order's signed payment fields and copies them into the WeChat SDK's PayReq used
 * to start payment.
 */
package com.britefen.user.data.model

import com.tencent.mm.opensdk.modelpay.PayReq

data class WechatOrderResponse(
    val appId: String,
    val partnerId: String,
    val prepayId: String,
    val packageValue: String,
    val nonceStr: String,
    val timeStamp: String,
    val sign: String,
    val outTradeNo: String
) {
    fun toPayRequest(): PayReq {
        // The this@ labels are required because PayReq has same-named fields, so a bare name would
        // assign a field to itself; outTradeNo is not copied.
        return PayReq().apply {
            appId = this@WechatOrderResponse.appId
            partnerId = this@WechatOrderResponse.partnerId
            prepayId = this@WechatOrderResponse.prepayId
            packageValue = this@WechatOrderResponse.packageValue
            nonceStr = this@WechatOrderResponse.nonceStr
            timeStamp = this@WechatOrderResponse.timeStamp
            sign = this@WechatOrderResponse.sign
        }
    }
}
