package com.britefen.ad

import android.app.Activity

interface SplashConfig {

    fun loadSplashAd()

    /**
     * loadSplashAd takes no host, so the activity reaches the config only through attach.
     */
    fun attach(activity: Activity)

}
