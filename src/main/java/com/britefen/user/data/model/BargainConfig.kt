/*
 * Parcelable bargain settings; unless given, the bargain is enabled with an enterTimes of 1.
 */
package com.britefen.user.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BargainConfig(
    val couponPrice: Double,
    val formatTitle: String,
    val formatContent: String,
    val isEnable: Boolean = true,
    val enterTimes: Int = 1
) : Parcelable
