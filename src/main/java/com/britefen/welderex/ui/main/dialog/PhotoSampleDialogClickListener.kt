/*
 * A TextView click callback that runs the supplied action first and then dismisses the bottom
 * sheet it was given.
 */
package com.britefen.welderex.ui.main.dialog

import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PhotoSampleDialogClickListener(private val dialog: BottomSheetDialogFragment, val onClick: () -> Unit) :
    (TextView) -> Unit {

    override fun invoke(p1: TextView) {
        onClick()
        dialog.dismiss()
    }
}
