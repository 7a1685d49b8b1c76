/*
 * Contract for observing the saved coupon and rewriting its price and validity.
 */
package com.britefen.user.data.prefs

import com.britefen.user.datastore.Coupon
import kotlinx.coroutines.flow.Flow

interface CouponPreference {
    val coupons: Flow<Coupon>
    suspend fun update(validTime: Long, price: Double): Coupon
}
