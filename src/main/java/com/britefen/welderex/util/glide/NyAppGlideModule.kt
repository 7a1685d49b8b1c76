/*
 * Configures Glide for the app. It turns on debug logging and sends every GlideUrl load through an
 * OkHttp client that carries a ProgressInterceptor, so downloaded bodies are wrapped for progress
 * reporting.
 */
package com.britefen.welderex.util.glide

import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import okhttp3.OkHttpClient
import java.io.InputStream

/**
 * glide配置
 */
@GlideModule
class NyAppGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setLogLevel(Log.DEBUG)
    }

    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry,
    ) {
        val builder = OkHttpClient.Builder()
        val progressInterceptor = ProgressInterceptor()
        // Added as a network interceptor, so it runs on responses that come from the network and
        // not on those served from OkHttp's cache.
        builder.networkInterceptors().add(progressInterceptor)

        val client = builder.build()
        // Uses replace rather than append, so this loader takes the place of Glide's default
        // GlideUrl-to-InputStream loader.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(client),
        )
    }
}
