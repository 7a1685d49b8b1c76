package bottomsheet

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Opens the bottom sheet fully instead of at its peek height.
 */
fun BottomSheetDialog.expand() {
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
}
