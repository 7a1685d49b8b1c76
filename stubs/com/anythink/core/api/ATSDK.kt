// Stand-in for the TopOn/AnyThink ad SDK entry (com.anythink.core.api.ATSDK; not served by any registry).
// Plain: no network, no ads are fetched. It keeps the SDK state and the fill state that decides
// whether the stand-in ads below have an ad (hasFill) and grant the reward (grantsReward);
// by default both are true, and only a test's own call changes them.
package com.anythink.core.api

import android.content.Context

object ATSDK {
    @JvmStatic
    var hasFill: Boolean = true

    @JvmStatic
    var grantsReward: Boolean = true

    @JvmStatic
    var appContext: Context? = null
        private set

    @JvmStatic
    var appId: String? = null
        private set

    @JvmStatic
    var userId: String? = null

    @JvmStatic
    fun init(context: Context, appId: String?, appKey: String?) {
        appContext = context.applicationContext
        this.appId = appId
    }

    @JvmStatic
    fun isInited(): Boolean = appContext != null

    @JvmStatic
    fun release() {
        appContext = null
    }
}
