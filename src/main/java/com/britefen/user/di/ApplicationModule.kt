/*
 * Supplies the WeChat SDK handle, created once from the application context and the app id held in
 * BuyConfig.
 */
package com.britefen.user.di

import android.content.Context
import androidx.annotation.Keep
import com.britefen.user.data.model.BuyConfig
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hilt module with application-wide dependencies.
 */
@Module
@Keep
@InstallIn(SingletonComponent::class)
class ApplicationModule {

    @Singleton
    @Provides
    fun provideWechatAPI(
        @ApplicationContext appContext: Context,
        buyConfig: BuyConfig
    ): IWXAPI {
        // The application context keeps this singleton from holding on to any Activity.
        return WXAPIFactory.createWXAPI(appContext, buyConfig.wechatAppId)
    }
}
