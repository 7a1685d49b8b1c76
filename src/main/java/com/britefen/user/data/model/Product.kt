/*
 * Describes a priced subscription offer and builds its display strings. Each amount goes through
 * trimUselessZeros and gets the currency's des appended. An optional coupon is subtracted to give
 * the discounted price.
 */
package com.britefen.user.data.model

import com.britefen.user.datastore.Coupon
import com.britefen.user.di.JsonIgnore
import java.io.Serializable
import java.math.BigDecimal

data class Product(
    val title: String,
    val currency: Currency,
    val price: Double,
    val oldPrice: Double,
    val priceTip: String,
    val timeType: TimeType,
    val scope: String = "all_hair_style",
    @JsonIgnore val coupon: Coupon? = null
) : Serializable {
    val priceDes: String
        get() = price.toString().trimUselessZeros() + currency.des

    val oldPriceDes: String
        get() = oldPrice.toString().trimUselessZeros() + currency.des

    val couponDes: String
        get() = if (coupon == null) {
            ""
        } else {
            // The coupon carries its own currency code, which is resolved separately from the
            // product's currency.
            val couponCurrency = Currency.get(coupon.currency)!!
            coupon.price.toString().trimUselessZeros() + couponCurrency.des
        }

    val priceWithCoupon: Double
        get() {
            // BigDecimal.valueOf keeps the subtraction decimal-exact: price 0.3 minus coupon 0.1
            // gives 0.2, not 0.19999999999999998. Without a coupon the price comes back unchanged.
            return BigDecimal.valueOf(price)
                .subtract(BigDecimal.valueOf(coupon?.price ?: 0.0)).toDouble()
        }

    val priceWithCouponDes: String get() = priceWithCoupon.toString().trimUselessZeros() + currency.des
}

//去掉小数点后多余的0，全为0时连小数点一起去掉
fun String.trimUselessZeros(): String {
    val pointIndex = indexOf('.')
    if (pointIndex == -1) {
        return this
    }
    // Scans back from the end to the first non-zero fraction digit, so "12.50" becomes "12.5" and
    // "12.00" falls through to "12".
    for (position in lastIndex downTo pointIndex + 1) {
        val char = this[position]
        if (char != '0') {
            return substring(0, position + 1)
        }
        println("index: $position, char: $char")
    }
    return substring(0, pointIndex)
}
