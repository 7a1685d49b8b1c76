package com.britefen.welderex

import com.britefen.welderex.ui.style.dialog.UnlockMenuDialogFragment
import ui.showFragmentToast

/**
 * The reward video's failure callback from the unlock menu: the ad did not load, so the menu says so.
 */
class UnlockDialogAdCallback(
    private val fragment: UnlockMenuDialogFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.showFragmentToast(com.britefen.user.R.string.load_fail)
    }
}
