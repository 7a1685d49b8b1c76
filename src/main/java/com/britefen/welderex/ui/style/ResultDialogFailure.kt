/*
 * Turns on auto-dismiss for a ResultDialog with a delay of 400L and sets a fixed icon with one of
 * two messages, picked by isRetry.
 */
package com.britefen.welderex.ui.style

import com.solveno.common.widget.dialog.ResultDialog

internal class ResultDialogFailure(private val isRetry: Boolean) :
    (ResultDialog) -> Unit {
        override operator fun invoke(dialog: ResultDialog) {
            dialog.setAutoDismiss(true, 400L)
            dialog.setContent(
                messageRes = if (isRetry) 2131820671 else 2131820657,
                iconRes = 2131230971
            )
        }
    }
