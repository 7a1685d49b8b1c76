/*
 * Opens the app market from the unlock dialog; a successful open marks the rate button as clicked,
 * while a failure shows an error ResultDialog with the returned message.
 */
package com.britefen.welderex

import com.solveno.common.widget.dialog.ResultDialog
import com.britefen.welderex.ui.style.dialog.UnlockMenuDialogFragment
import app.util2.openAppMarket

class UnlockDialogShareLambda(
    private val fragment: UnlockMenuDialogFragment,
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        // result reports whether the market opened; content is used only on failure.
        fragment.openAppMarket { result, content ->
            if (result) {
                activity.viewModel.setClickRateButton()
            } else {
                ResultDialog.show(activity.supportFragmentManager) {
                    setAutoDismiss(true, 1000L)
                    setContent(message = content, iconRes = com.britefen.welderex.R.drawable.ic_error)
                }
            }
        }
    }
}
