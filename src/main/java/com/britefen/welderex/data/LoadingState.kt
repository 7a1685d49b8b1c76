/*
 * Models progress as either Loading, which carries a Float progress, or the singleton Complete.
 * Both are parcelable, and toString gives "Loading 0.5" or "Complete".
 */
package com.britefen.welderex.data

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Immutable
sealed class LoadingState : Parcelable {
    @Parcelize
    data class Loading(val progress: Float) : LoadingState()

    @Parcelize
    object Complete : LoadingState()

    override fun toString(): String = if (this is Loading) "Loading $progress" else "Complete"
}
