package coroutine2

import androidx.lifecycle.Observer
import com.britefen.welderex.ui.style.dialog.UnlockMenuDialogFragment
import logging.Logger

/**
 * The unlock menu's observer of the in-review flag. The first commit holds no body for it; like
 * the app's other in-review observer it only logs the value.
 */
class UnlockObserver(private val fragment: UnlockMenuDialogFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        Logger.tag("isInReView")
        Logger.d(value.toString())
    }
}
