/*
 * Declares the remote configuration contract: triggering a fetch, reading the base URL, app key,
 * endpoint URLs and flags, and loading the ad config.
 */
package com.britefen.welderex.analyse

import com.britefen.welderex.ui.main.widget.Gender

interface RemoteConfig {

    fun fetchConfig()

    val baseUrl: String

    fun getAppKey(): String

    fun getGenderUrl(gender: Gender): String

    fun getAnalyticsUrl(): String

    fun getAdUrl(): String

    fun getAdConfigJson(): String

    fun getFetchIntervalMillis(): Long

    /**
     * Suspends while loading, and may yield null instead of an ad config.
     */
    suspend fun fetchAdConfig(): AdConfig?

    fun isAdEnabled(): Boolean

    fun isDebugMode(): Boolean
}
