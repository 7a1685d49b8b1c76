package com.britefen.welderex.analyse

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * 插屏广告配置
 */
@Keep
@Parcelize
data class InterstitialAdConfig(
    /**
     * 启动次数
     */
    val startTimes: Int = 1,
    /**
     * 广告展示概率
     */
    val probability: Float = 1.0f,
    /**
     * 与上次换发型的时间间隔
     */
    val changeHaircutTimes: Long = 5000,
) : Parcelable
