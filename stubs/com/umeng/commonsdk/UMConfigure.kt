// Stand-in for Umeng's SDK set-up (com.umeng.commonsdk.UMConfigure). The registry serves
// com.umeng.umsdk:common, but its classes fail bytecode verification under Robolectric (no stack map
// frames), so this plain stand-in replaces it: it sends nothing and keeps what it was given.
package com.umeng.commonsdk

import android.content.Context

object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1

    @JvmStatic
    var appKey: String? = null
        private set

    @JvmStatic
    var channel: String? = null
        private set

    @JvmStatic
    var isInit: Boolean = false
        private set

    @JvmStatic
    var logEnabled: Boolean = false
        private set

    @JvmStatic
    fun preInit(context: Context, appKey: String?, channel: String?) {
        this.appKey = appKey
        this.channel = channel
    }

    @JvmStatic
    fun init(context: Context, appKey: String?, channel: String?, deviceType: Int, pushSecret: String?) {
        preInit(context, appKey, channel)
        isInit = true
    }

    @JvmStatic
    fun setLogEnabled(enabled: Boolean) {
        logEnabled = enabled
    }
}
