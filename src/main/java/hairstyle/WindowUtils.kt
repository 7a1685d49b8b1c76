/*
 * Sets the light status bar flag when isDark is false and clears it otherwise, leaving the other
 * system UI flags untouched.
 */
package hairstyle

import android.view.View
import androidx.fragment.app.Fragment

fun Fragment.setLightStatusBar(isDark: Boolean) {
    val decorView = requireActivity().window.decorView
    if (!isDark) {
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
