/*
 * Function object for the unlock dialog's VIP option, starting the default VIP activity from the
 * given fragment.
 */
package com.britefen.welderex

import com.britefen.welderex.ui.style.dialog.UnlockMenuDialogFragment
import com.britefen.user.ui.buyProduct.startVipActivityDefault

class UnlockDialogVipLambda(
    private val fragment: UnlockMenuDialogFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.startVipActivityDefault()
    }
}
