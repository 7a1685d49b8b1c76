// Stand-in for Huawei HMS Analytics' entry (com.huawei.hms.analytics.HiAnalytics; not served by any
// registry): one in-memory instance per process.
package com.huawei.hms.analytics

import android.content.Context

object HiAnalytics {
    private var instance: HiAnalyticsInstance? = null

    @JvmStatic
    @Synchronized
    fun getInstance(context: Context): HiAnalyticsInstance =
        instance ?: HiAnalyticsInstance().also { instance = it }
}
