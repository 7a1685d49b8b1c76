/*
 * Releases the ad SDK initializer, then logs the given config under the MainActivity tag.
 */
package com.britefen.welderex

import com.britefen.welderex.analyse.AdConfig
import logging.Logger

internal suspend fun MainActivity.setupAd(config: AdConfig) {
    adSDKInitializer.get().release()
    Logger.tag("MainActivity")
    Logger.debug("setup ad $config")
}
