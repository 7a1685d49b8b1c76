/*
 * Suspends while it routes every main event to an ActivityEventCollector bound to the activity.
 */
package com.britefen.welderex

internal suspend fun collectMainEvents(
    viewModel: MainViewModel,
    activity: MainActivity,
) {
    viewModel.mainEventFlow.collect(ActivityEventCollector(activity))
}
