// Stand-in for Huawei HMS Analytics' report policies (com.huawei.hms.analytics.type.ReportPolicy; not
// served by any registry).
package com.huawei.hms.analytics.type

enum class ReportPolicy {
    ON_SCHEDULED_TIME_POLICY, ON_APP_LAUNCH_POLICY, ON_MOVE_BACKGROUND_POLICY, ON_CACHE_THRESHOLD_POLICY;

    var threshold: Long = 0
        private set

    fun setThreshold(threshold: Long) {
        this.threshold = threshold
    }
}
