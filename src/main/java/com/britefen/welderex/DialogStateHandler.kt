/*
 * Keeps the activity's resultDialog field in step with each DialogState, so only the dialog it
 * last opened stays tracked.
 */
package com.britefen.welderex

import com.solveno.common.widget.dialog.ResultDialog

internal class DialogStateHandler(private val activity: MainActivity) : (DialogState) -> Unit {
    override fun invoke(event: DialogState) {

        // A shown state closes any tracked dialog first, then opens a new one.
        if (event.isShow) {
            activity.resultDialog?.dismiss()
            activity.resultDialog = null

            // ResultDialogShower fills the new dialog from this same event.
            activity.resultDialog = ResultDialog.show(
                activity.supportFragmentManager,
                ResultDialogShower(event)
            )
        } else {
            activity.resultDialog?.dismiss()
            activity.resultDialog = null
        }
    }

}
