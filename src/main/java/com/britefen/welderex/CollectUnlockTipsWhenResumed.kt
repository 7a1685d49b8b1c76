/*
 * Collects unlock tips only while the activity is resumed, cancelling collection on pause and
 * restarting it on each resume.
 */
package com.britefen.welderex

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun MainActivity.collectUnlockTipsWhenResumed() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectUnlockTips()
    }
}
