package com.britefen.user.data.model

/**
 * The body of Alipay's app-pay result (alipay_trade_app_pay_response); field names are Alipay's.
 */
data class AlipayPayResponse(
    val code: String?,
    val msg: String?,
    val app_id: String?,
    val out_trade_no: String,
    val trade_no: String?,
    val total_amount: String?,
    val seller_id: String?,
    val charset: String?,
    val timestamp: String?
)
