/*
 * Wraps a no-argument callback that shows the VIP unlock hint as a toast on the given unlock
 * dialog fragment.
 */
package com.britefen.welderex

import com.britefen.welderex.ui.style.dialog.UnlockMenuDialogFragment
import ui.showFragmentToast

internal class UnlockMenuToastCallback(
    val context: UnlockMenuDialogFragment,
) : () -> Unit {
    override fun invoke() {
        context.showFragmentToast(R.string.vip_unlock_menu_hint)
    }
}
