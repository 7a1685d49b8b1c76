/*
 * Turns on auto-dismiss with a delay of 400L and sets one of two messages, picked by isRetry. Both
 * the messages and the icon differ from those in ResultDialogFailure.
 */
package com.britefen.welderex.ui.style

import com.solveno.common.widget.dialog.ResultDialog

internal class ResultDialogSuccess(private val isRetry: Boolean) :
    (ResultDialog) -> Unit {
        override operator fun invoke(dialog: ResultDialog) {
            dialog.setAutoDismiss(true, 400L)
            dialog.setContent(
                messageRes = if (isRetry) 2131820672 else 2131820658,
                iconRes = 2131230961
            )
        }
    }
