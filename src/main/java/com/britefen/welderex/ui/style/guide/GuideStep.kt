/*
 * Lists the steps a guide dialog can show, as parcelable objects so a list of them fits in
 * fragment arguments.
 */
package com.britefen.welderex.ui.style.guide

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class GuideStep : Parcelable {
    @Parcelize
    object TakePhoto : GuideStep()

    @Parcelize
    object WhiteMask : GuideStep()

    @Parcelize
    object MovePhoto : GuideStep()
}
