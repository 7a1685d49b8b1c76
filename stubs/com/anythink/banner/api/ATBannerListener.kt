// Stand-in for the TopOn/AnyThink banner listener (com.anythink.banner.api; not served by any registry).
package com.anythink.banner.api

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

interface ATBannerListener {
    fun onBannerLoaded()
    fun onBannerFailed(adError: AdError)
    fun onBannerClicked(atAdInfo: ATAdInfo)
    fun onBannerShow(atAdInfo: ATAdInfo)
    fun onBannerClose(atAdInfo: ATAdInfo)
    fun onBannerAutoRefreshed(atAdInfo: ATAdInfo)
    fun onBannerAutoRefreshFail(adError: AdError)
}
