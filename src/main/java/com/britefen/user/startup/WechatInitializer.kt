/*
 * Registers the app with the WeChat SDK at startup through androidx.startup, and registers it
 * again whenever the WeChat app broadcasts a refresh. create hands the work to a one-shot
 * single-thread executor, so the startup thread does not wait on it. The task resolves the WeChat
 * API and purchase config from the injection entry point, registers the configured app id, then
 * installs the refresh receiver.
 */
package com.britefen.user.startup

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.startup.Initializer
import com.britefen.user.di.InitializerEntryPoint
import java.util.concurrent.Executors

@Keep
class WechatInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // A new executor per call; shutdown right after execute still lets the queued task run to
        // completion, after which the thread ends.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            registerWechat(context)
        }
        executor.shutdown()
    }

    /**
     * An empty list means this initializer waits on no other initializer.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()

    private fun registerWechat(context: Context) {
        // The receiver below captures wechatApi and buyConfig, so both stay reachable for as long
        // as the receiver is registered.
        val entryPoint = InitializerEntryPoint.resolve(context)
        val wechatApi = entryPoint.injectWechatAPI()
        val buyConfig = entryPoint.injectBuyConfig()
        wechatApi.registerApp(buyConfig.wechatAppId)
        // Register the app again whenever WeChat asks for a refresh
        // The broadcast comes from the WeChat app, so the receiver is exported (a flag that
        // Android 14 and later require).
        ContextCompat.registerReceiver(
            context,
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    wechatApi.registerApp(buyConfig.wechatAppId)
                }
            },
            IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"),
            ContextCompat.RECEIVER_EXPORTED,
        )
    }
}
