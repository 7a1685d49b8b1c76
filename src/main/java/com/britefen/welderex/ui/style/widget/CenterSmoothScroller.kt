/*
 * Smooth scroller that moves the target view until its midpoint meets the midpoint of the
 * RecyclerView, ignoring snap preference.
 */
package com.britefen.welderex.ui.style.widget

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * [LinearSmoothScroller] that snaps to the center.
 */
class CenterSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
    /**
     * Example: box 0..1000 and view 100..300 give 500 - 200 = 300 pixels of travel.
     */
    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int,
    ) = (boxStart + (boxEnd - boxStart) / 2) -
        (viewStart + (viewEnd - viewStart) / 2)

    /**
     * Milliseconds per pixel. At 480 dpi this is 150 / 480 = 0.3125.
     */
    override fun calculateSpeedPerPixel(
        displayMetrics: DisplayMetrics,
    ) = 150f / displayMetrics.densityDpi
}
