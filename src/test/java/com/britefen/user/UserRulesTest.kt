/*
 * Checks the time rules behind VIP status and coupon validity: the user cases are built from the
 * expiration time alone and the coupon cases from valid time and the active flag, all measured
 * against one clock reading.
 */
package com.britefen.user

import account.isVip
import app.data.CouponValidity
import com.britefen.user.datastore.Coupon
import com.britefen.user.datastore.User
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The VIP and coupon rules the unlocks and the price cards rest on. */
class UserRulesTest {
    private val now = System.currentTimeMillis()

    private fun user(expiration: Long) = User.newBuilder().setExpirationTime(expiration).build()

    @Test
    fun vipWhileExpiryAheadOrForever() {
        // An expiration of -1 counts as VIP with no time check, and the default instance with
        // nothing set does not.
        assertTrue(user(-1L).isVip())
        assertTrue(user(now + 60_000).isVip())
        assertFalse(user(now - 60_000).isVip())
        assertFalse(User.getDefaultInstance().isVip())
    }

    @Test
    fun couponValidOnlyWhileActiveAndUnexpired() {
        assertTrue(CouponValidity.isValid(Coupon.newBuilder().setValidTime(now + 60_000).setIsActive(true).build()))
        assertFalse(CouponValidity.isValid(Coupon.newBuilder().setValidTime(now + 60_000).setIsActive(false).build()))
        assertFalse(CouponValidity.isValid(Coupon.newBuilder().setValidTime(now - 1).setIsActive(true).build()))
    }
}
