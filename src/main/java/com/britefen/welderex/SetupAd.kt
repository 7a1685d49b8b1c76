package com.britefen.welderex

import com.britefen.welderex.analyse.AdConfig

internal suspend fun MainActivity.setupAd(config: AdConfig) {
    // Only the ad SDK release happens here; config is just logged.
    adSDKInitializer.get().release()
    a7.a_2.a.i("MainActivity")
    a7.a_2.a.a("setup ad $config")
}
