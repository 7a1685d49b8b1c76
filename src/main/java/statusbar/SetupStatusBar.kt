package statusbar

import android.app.Activity
import android.view.View

/**
 * Lays the activity's content out under its (transparent) status bar, with dark status-bar icons.
 */
fun Activity.setupStatusBar() {
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}
