/*
 * Lists the two ad formats a splash config can choose for the entry screen.
 */
package com.britefen.welderex.analyse

import androidx.annotation.Keep

@Keep
enum class SplashType {
    /**
     * 广告类型：开屏页
     */
    Splash,

    /**
     * 广告类型：插屏页
     */
    Interstitial
}
