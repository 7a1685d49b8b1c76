/*
 * Fills a newly shown ResultDialog from the DialogState it was built with, choosing the icon and
 * the dismissal behaviour by the state's subtype.
 */
package com.britefen.welderex

import com.solveno.common.widget.dialog.ResultDialog

internal class ResultDialogShower(private val event: DialogState) : (ResultDialog) -> Unit {
    override fun invoke(dialog: ResultDialog) {
        // Success and failure differ only in icon. The loading branch calls no setAutoDismiss and
        // shows a spinner through setContentAndSpin instead of an icon.
        when (event) {
            is DialogState.SuccessState -> {
                // The event's autoDismiss flag is forwarded with the same 1000L value in both the
                // success and failure branches.
                dialog.setAutoDismiss(
                    event.autoDismiss,
                    1000L
                )
                dialog.setContent(
                    message = event.content,
                    iconRes = R.drawable.ic_success,
                )
            }

            is DialogState.FailedState -> {
                dialog.setAutoDismiss(
                    event.autoDismiss,
                    1000L
                )
                dialog.setContent(
                    message = event.content,
                    iconRes = R.drawable.ic_error,
                )
            }

            is DialogState.LoadingState2 ->
                dialog.setContentAndSpin(
                    message = event.content,
                )
        }
    }
}
