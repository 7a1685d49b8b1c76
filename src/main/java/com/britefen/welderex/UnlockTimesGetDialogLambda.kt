/*
 * Configures a TipsDialog with the given styled message, no title, an OK button and the supplied
 * function as the positive-click handler.
 */
package com.britefen.welderex

import android.text.SpannedString
import com.britefen.welderex.ui.widget.TipsDialog

class UnlockTimesGetDialogLambda(
    private val string: SpannedString,
    private val function: () -> Unit,
) : (TipsDialog) -> Unit {
    override fun invoke(it: TipsDialog) {
        it.message = string
        it.title = null
        it.positiveButtonTextId = com.britefen.welderex.R.string.ok
        it.onPositiveClick = function
    }
}
