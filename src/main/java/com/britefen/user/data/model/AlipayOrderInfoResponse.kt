package com.britefen.user.data.model

/**
 * The server's answer to an Alipay order: the signed order string handed to PayTask and the
 * order's own trade number.
 */
data class AlipayOrderInfoResponse(
    val orderInfo: String,
    val outTradeNo: String
)
