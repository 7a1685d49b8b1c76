/*
 * Gson model for a signed Alipay app-pay response, mapping the nested response object.
 */
package com.britefen.user.data.model

import com.google.gson.annotations.SerializedName

data class AlipayPayResponseWrapper(@SerializedName("alipay_trade_app_pay_response")val response: AlipayPayResponse, val sign: String, val sign_type: String)
