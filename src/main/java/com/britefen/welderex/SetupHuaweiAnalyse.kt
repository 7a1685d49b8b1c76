/*
 * Waits three seconds, allows AGConnect network access, then fetches remote config before
 * initializing analytics.
 */
package com.britefen.welderex

import com.huawei.agconnect.common.network.AccessNetworkManager
import kotlinx.coroutines.delay

internal suspend fun MainActivity.setupHuaweiAnalyse() {
    delay(3000)
    AccessNetworkManager.getInstance().setAccessNetwork(true)
    remoteConfigLazy.get().fetchConfig()
    analyseLazy.get().initialize()
}
