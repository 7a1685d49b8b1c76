/*
 * The two payment channels a purchase can use: WeChat and Alipay.
 */
package com.britefen.user.data.model

enum class PayMethod {
    Wechat,
    Alipay
}
