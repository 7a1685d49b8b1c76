/*
 * Reads app settings from AppGallery Connect remote config, backed by defaults from an XML
 * resource. Each getter returns the current value of a fixed key. fetchConfig pulls fresh values
 * and applies them only on success. The ad configuration is parsed from JSON on the IO dispatcher.
 */
package com.britefen.welderex.analyse

import com.britefen.welderex.R
import com.britefen.welderex.ui.main.widget.Gender
import com.google.gson.Gson
import com.huawei.agconnect.remoteconfig.AGConnectConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import javax.inject.Inject

class HuaweiRemoteConfig @Inject constructor(
    private val gson: Gson,
) : RemoteConfig {
    /**
     * The config object is created on first access, so the defaults are applied before any value
     * is read.
     */
    private val configLazy by lazy { AGConnectConfig.getInstance().apply { applyDefault(R.xml.remote_config_defaults) } }
    private val config
        get() = configLazy

    override fun fetchConfig() {
        config.apply { setDeveloperMode(false) }
        // Fetching is asynchronous: until it succeeds, reads return the values already in place,
        // and a failure changes nothing.
        config.fetch(3600).run {
            // Activate the fetched values once they arrive
            addOnSuccessListener { config.apply(it) }
            addOnFailureListener { }
        }
    }

    override fun isDebugMode(): Boolean {
        return config.getValueAsBoolean("isUnlockAllHaircut")
    }

    override fun getAdUrl(): String {
        return config.getValueAsString("subscriptionConfig")
    }

    override fun isAdEnabled(): Boolean {
        return config.getValueAsBoolean("isShowRateToUnlockOption")
    }

    override fun getAnalyticsUrl(): String {
        return config.getValueAsString("rateContent")
    }

    override fun getAppKey(): String {
        return config.getValueAsString("subscriptionScreenConfigKey")
    }

    override fun getAdConfigJson(): String {
        return config.getValueAsString("productList")
    }

    override val baseUrl: String
        get() = config.getValueAsString("requestBaseUrl").apply {
            Logger.tag("baseUrl")
            Logger.debug("get base url: $this from source: ${config.getSource("requestBaseUrl")}")
        }

    override fun getGenderUrl(gender: Gender): String {
        return when (gender) {
            Gender.Male -> config.getValueAsString("mainPageDataMaleJsonStr")
            Gender.Female -> config.getValueAsString("mainPageDataFemaleJsonStr")
        }
    }

    override fun getFetchIntervalMillis(): Long {
        // The stored number is returned as is, with no unit conversion.
        val fetchIntervalMillis =
            config.getValueAsLong("newWatchVideoLimitPerDay")
        Logger.tag("HuaweiRemoteConfig")
        Logger.debug("newWatchVideoLimitPerDay ${fetchIntervalMillis}")
        return fetchIntervalMillis
    }

    override suspend fun fetchAdConfig(): AdConfig {
        return withContext(Dispatchers.IO) {
            // Every AdConfig parameter has a default, so Kotlin gives it a no-argument constructor
            // and Gson leaves fields missing from the JSON at those defaults.
            config.getValueAsString("adConfigKey")
                .let { gson.fromJson(it, AdConfig::class.java) }
        }
    }
}
