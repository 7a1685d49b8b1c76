package com.britefen.welderex.analyse

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 激励广告配置
 */
@Keep
@Parcelize
data class RewardVideoConfig(
    val enable: Boolean,
    val watchVideoLimitPerDay: Int,
    val unlockTimes: Int
) : Parcelable
