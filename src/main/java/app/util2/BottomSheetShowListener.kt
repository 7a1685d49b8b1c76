/*
 * Runs on show, when the sheet view already exists, and switches the sheet's behavior to expanded.
 */
package app.util2

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Opens the sheet fully expanded when the dialog shows.
 */
class BottomSheetShowListener(private val dialog: BottomSheetDialog) : DialogInterface.OnShowListener {
    override fun onShow(d: DialogInterface?) {
        // Looked up on the held dialog rather than the passed one; if the view is absent the state
        // is left alone.
        val sheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
