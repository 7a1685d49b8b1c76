/*
 * After a ten-second delay, initializes Umeng with the application context and channel, enables
 * automatic page collection and turns off SDK logging.
 */
package com.britefen.welderex

import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.delay

internal suspend fun MainActivity.setupUM() {
    delay(10000)
    UMConfigure.init(
        applicationContext,
        "YOUR_UMENG_APP_KEY",
        "huawei",
        1,
        ""
    )
    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    UMConfigure.setLogEnabled(false)
}
