/*
 * Drops clicks that come within debounceIntervalMillis of the last accepted click. For example,
 * with 500 ms, clicks at 1000 and 1300 run once.
 */
package ui

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(
    private val debounceIntervalMillis: Long,
    private val action: (View) -> Unit,
) : View.OnClickListener {

    /**
     * Starts at 0, so the first click passes once uptime exceeds the interval.
     */
    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        val currentTime = SystemClock.elapsedRealtime()
        val timeDiff = currentTime - lastClickTime
        if (timeDiff < debounceIntervalMillis) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        action(view)
    }
}
