/*
 * Handles UI events from a flow. Unlock dialogs show the granted count, and toasts prefer a string
 * resource over raw text; a toast with neither shows nothing, and any other event is ignored.
 */
package com.britefen.welderex

import welderex.observers.UiEvent
import kotlinx.coroutines.flow.FlowCollector
import ui.showToast
import ui.showToastMessage

internal class UnlockTipsCollector(private val activity: MainActivity) :
    FlowCollector<UiEvent> {
    override suspend fun emit(value: UiEvent) {
        if (value is UiEvent.DialogEvent.ShowUnlockDialog) {
            activity.showUnlockTimesGetDialog(value.times)
        } else if (value is UiEvent.Toast) {
            value.res?.let { activity.showToast(it) }
                ?: value.message?.let {
                    activity.showToastMessage(it)
                }
        }
    }
}
