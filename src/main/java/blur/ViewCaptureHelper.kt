package blur

import android.view.ViewGroup

/**
 * Removes the blurred overlay (the child tagged "c") that a screen added to the decor view.
 */
object ViewCaptureHelper {
    fun delete(group: ViewGroup) {
        group.findViewWithTag<android.view.View>("c")?.let { group.removeView(it) }
    }
}
