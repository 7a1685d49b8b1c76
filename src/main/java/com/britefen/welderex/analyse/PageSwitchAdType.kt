package com.britefen.welderex.analyse

import androidx.annotation.Keep

/**
 * ad types when switching pages
 */
@Keep
enum class PageSwitchAdType {
    /**
     * 插屏广告
     */
    Interstitial,

    /**
     * 激励广告
     */
    Reward
}
