/*
 * Sets up a result dialog that closes itself after one second and shows fixed content.
 */
package com.britefen.welderex.ui.style

import com.solveno.common.widget.dialog.ResultDialog

internal object SaveResultDialogLambda : (ResultDialog) -> Unit {
    override fun invoke(it: ResultDialog) {
        it.setAutoDismiss(true, 1000L)
        // string and drawable resource ids
        it.setContent(messageRes = 2131820937, iconRes = 2131230971)
    }
}
