// Stand-in for Umeng's analytics agent (com.umeng.analytics.MobclickAgent); see UMConfigure's stand-in for why.
// It sends nothing and keeps the signed-in profile and the page mode.
package com.umeng.analytics

object MobclickAgent {
    enum class PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    @JvmStatic
    var pageMode: PageMode? = null
        private set

    /** The provider and user id of the signed-in profile, or null. */
    @JvmStatic
    var profile: Pair<String, String>? = null
        private set

    @JvmStatic
    fun setPageCollectionMode(mode: PageMode) {
        pageMode = mode
    }

    @JvmStatic
    fun onProfileSignIn(provider: String, userId: String) {
        profile = provider to userId
    }

    @JvmStatic
    fun onProfileSignOff() {
        profile = null
    }
}
