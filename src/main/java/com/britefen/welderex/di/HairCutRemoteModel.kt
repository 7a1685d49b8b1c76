/*
 * Parcelable holder of four strings, so instances can travel in a Bundle or Intent.
 */
package com.britefen.welderex.di

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HairCutRemoteModel(
    val time: String,
    val imageFileName: String,
    val original: String,
    val thumbnail: String,
) : Parcelable
