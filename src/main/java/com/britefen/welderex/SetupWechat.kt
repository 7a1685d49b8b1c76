/*
 * Registers the WeChat app id with the WeChat API, and registers it again whenever WeChat
 * broadcasts its refresh action. The receiver is exported so that a broadcast from another app can
 * reach it. A lifecycle callback on the application then waits for this particular activity to be
 * destroyed and unregisters both the receiver and itself.
 */
package com.britefen.welderex

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

internal fun setupWechat(activity: MainActivity) {
    val wxApi = activity.wxApiLazy.get()
    wxApi.registerApp(activity.buyConfig.wechatAppId)
    // 微信刷新时重新注册 appId
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent,
        ) {
            // Fetches the API from wxApiLazy on each broadcast rather than reusing wxApi.
            activity.wxApiLazy.get().registerApp(activity.buyConfig.wechatAppId)
        }
    }
    activity.registerReceiver(receiver, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), Context.RECEIVER_EXPORTED)
    activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
        override fun onActivityDestroyed(a: Activity) {
            // The application delivers callbacks for every activity, so the identity check keeps
            // other activities from tearing down this receiver.
            if (a !== activity) return
            activity.unregisterReceiver(receiver)
            // The callback captures the activity, so leaving it registered would keep the
            // destroyed activity reachable from the application.
            activity.application.unregisterActivityLifecycleCallbacks(this)
        }
        override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(a: Activity) {}
        override fun onActivityResumed(a: Activity) {}
        override fun onActivityPaused(a: Activity) {}
        override fun onActivityStopped(a: Activity) {}
        override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
    })
}
