package com.britefen.ad

import android.content.Context
import com.anythink.core.api.ATSDK

/** Starts and releases the ad SDK and hands it the signed-in user's id. */
class AdSDKInitializerImpl(private val context: Context) : AdSDKInitializer {

    private var appId: String? = null

    override fun initialize(appId: String) {
        this.appId = appId
    }

    override fun start() {
        ATSDK.init(context, appId, null)
    }

    override fun release() {
        ATSDK.release()
    }

    override fun setUserId(userId: String?) {
        ATSDK.userId = userId
    }
}
