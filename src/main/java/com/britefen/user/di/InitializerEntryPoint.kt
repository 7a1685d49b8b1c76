/*
 * Lets code that Hilt cannot inject, holding only a Context, pull the singleton WeChat API and
 * BuyConfig from the application component.
 */
package com.britefen.user.di

import android.content.Context
import com.britefen.user.data.model.BuyConfig
import com.tencent.mm.opensdk.openapi.IWXAPI
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface InitializerEntryPoint {
    fun injectWechatAPI(): IWXAPI
    fun injectBuyConfig(): BuyConfig
    companion object {

        fun resolve(context: Context): InitializerEntryPoint {

            // Any Context is reduced to its application context; if that is null, an
            // IllegalStateException is thrown before Hilt is reached.
            val appContext = context.applicationContext ?: throw IllegalStateException()

            return EntryPointAccessors.fromApplication(
                appContext,
                InitializerEntryPoint::class.java
            )
        }
    }
}
