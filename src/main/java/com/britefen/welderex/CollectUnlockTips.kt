/*
 * Hands each event from the view model's event flow to an UnlockTipsCollector for this activity.
 */
package com.britefen.welderex

internal suspend fun MainActivity.collectUnlockTips() {
    viewModel.eventFlow.collect(UnlockTipsCollector(this))
}
