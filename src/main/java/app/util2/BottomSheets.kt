/*
 * Sets a BottomSheetShowListener built from the dialog itself as that dialog's show listener.
 */
package app.util2

import com.google.android.material.bottomsheet.BottomSheetDialog

object BottomSheets {

    fun attachShowListener(dialog: BottomSheetDialog) {
        dialog.setOnShowListener(BottomSheetShowListener(dialog))
    }

}
