@file:JvmName("CouponValidity")

package app.data

import android.content.Context
import androidx.datastore.dataStore
import com.britefen.user.data.prefs.CouponModelSerializer
import com.britefen.user.datastore.Coupon

val Context.couponDataStore by dataStore(
    fileName = "coupon.db",
    serializer = CouponModelSerializer
)

fun Coupon.isValid(): Boolean {
    // If the active flag was never set, only expiry decides validity.
    return if (hasIsActive()) {
        isActive && isNotExpired()
    } else {
        isNotExpired()
    }
}

fun Coupon.isNotExpired(): Boolean {
    // validTime is compared as epoch milliseconds, and the exact instant still counts as not
    // expired.
    return System.currentTimeMillis() <= validTime
}
