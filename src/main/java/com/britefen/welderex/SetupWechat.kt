package com.britefen.welderex

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

internal fun setupWechat(activity: MainActivity) {
    val wxApi = activity.wxApiLazy.get()
    // Registers once at setup; the receiver below registers again on every refresh broadcast.
    wxApi.registerApp(activity.buyConfig.wechatAppId)
    // 微信刷新时重新注册 appId
    activity.registerReceiver(object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent,
        ) {
            // Fetches the API from wxApiLazy on each broadcast rather than reusing wxApi.
            activity.wxApiLazy.get().registerApp(activity.buyConfig.wechatAppId)
        }
    }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), Context.RECEIVER_EXPORTED)
}
