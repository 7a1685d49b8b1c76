/*
 * Backs the coupon contract with the coupon DataStore: reads come from its data flow, and changes
 * go through one atomic read-modify-write.
 */
package com.britefen.user.data.prefs

import android.content.Context
import app.data.couponDataStore
import com.britefen.user.datastore.Coupon
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class CouponPreferenceImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : CouponPreference {
    override val coupons: Flow<Coupon> = context.couponDataStore.data

    override suspend fun update(validTime: Long, price: Double): Coupon {
        // Currency and description are kept from the stored coupon, and only validTime, price and
        // isActive change. For example, validTime 5000 gives isActive true and 0 gives false. The
        // newly written coupon is returned.
        return context.couponDataStore.updateData {
            it.toBuilder().setValidTime(validTime).setPrice(price)
                .setIsActive(validTime > 0).build()
        }
    }
}
