/*
 * Declares the Context DataStore that holds Coupon records and decides whether a coupon is usable:
 * active when the flag is present, and not yet expired.
 */
package app.data

import android.content.Context
import androidx.datastore.dataStore
import com.britefen.user.data.prefs.CouponModelSerializer
import com.britefen.user.datastore.Coupon

val Context.couponDataStore by dataStore(
    fileName = "coupon.db",
    serializer = CouponModelSerializer
)

object CouponValidity {

    @JvmStatic
    fun isValid(coupon: Coupon): Boolean {
        // A coupon with no isActive field set is judged on expiry alone. Expiry is inclusive, so
        // the coupon is still valid at exactly validTime.
        return if (coupon.hasIsActive()) {
            coupon.isActive && isNotExpired(coupon)
        } else {
            isNotExpired(coupon)
        }
    }

    @JvmStatic
    fun isNotExpired(coupon: Coupon): Boolean {
        return System.currentTimeMillis() <= coupon.validTime
    }
}
