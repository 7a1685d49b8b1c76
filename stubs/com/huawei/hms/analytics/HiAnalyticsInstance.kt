// Stand-in for Huawei HMS Analytics (com.huawei.hms:hianalytics; not served by any registry). Plain: it
// sends nothing and keeps what it was given (events, user id, user profile, report policies) in memory.
package com.huawei.hms.analytics

import android.os.Bundle
import com.huawei.hms.analytics.type.ReportPolicy

class HiAnalyticsInstance internal constructor() {
    val events = mutableListOf<Pair<String, Bundle>>()
    val userProfile = mutableMapOf<String, String?>()
    var userId: String? = null
        private set
    var reportPolicies: Set<ReportPolicy> = emptySet()
        private set

    fun onEvent(eventId: String, params: Bundle) {
        events += eventId to params
    }

    fun setUserId(id: String?) {
        userId = id
    }

    fun setUserProfile(name: String, value: String?) {
        userProfile[name] = value
    }

    fun setReportPolicies(policies: Set<ReportPolicy>) {
        reportPolicies = policies
    }
}
