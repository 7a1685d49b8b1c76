/*
 * Maps each trade state to the uppercase code string kept in des.
 */
package com.britefen.user.data.model

internal enum class TradeStatus(val des: String) {
    // 等待用户付款
    WaitBuyerPay("WAIT_BUYER_PAY"),

    // 交易关闭
    Closed("TRADE_CLOSED"),

    // 交易支付成功
    Success("TRADE_SUCCESS"),

    // 交易结束
    Finished("TRADE_FINISHED")
}
