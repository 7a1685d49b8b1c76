/*
 * Drives HuaweiAnalyse through its Analyse interface and reads back what the shared HiAnalytics
 * instance recorded: an event sent before initialize is dropped, one sent after it is kept, and
 * setUserProperties turns the User into a user id and a profile of display strings.
 */
package com.britefen.welderex.analyse

import com.britefen.user.datastore.User
import com.huawei.hms.analytics.HiAnalytics
import com.umeng.commonsdk.UMConfigure
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Analytics calls reach the HiAnalytics stand-in once initialised; Umeng's pre-init reaches its stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HuaweiAnalyseTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun eventsAndProfileReachHiAnalyticsAfterInitialize() {
        // The stand-in is one per process, and other tests' apps may still be reporting: only this test's events count.
        val earlier = HiAnalytics.getInstance(context).events.size
        val analyse: Analyse = HuaweiAnalyse(context)
        analyse.trackEvent("before initialize")
        analyse.initialize()
        analyse.clickToRateButton()
        analyse.setUserProperties(User.newBuilder().setWechatUserId("wx-1").setSex("2").setNickName("A").setExpirationTime(-1L).build())

        val instance = HiAnalytics.getInstance(context)
        // Only the two names this test sends are kept, so any other event recorded in between
        // leaves the list unchanged.
        val own = instance.events.drop(earlier).map { it.first }.filter { it == "before initialize" || it == "clickToRateButton" }
        assertEquals(listOf("clickToRateButton"), own)
        assertEquals("wx-1", instance.userId)
        // Sex "2" becomes 女 and expiration -1 becomes 永不过期 with isVip true, the same -1 rule
        // UserRulesTest checks.
        assertEquals(mapOf("sex" to "女", "nickname" to "A", "isVip" to "true", "expirationTime" to "永不过期"), instance.userProfile)

        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", "huawei")
        assertEquals("huawei", UMConfigure.channel)
    }
}
