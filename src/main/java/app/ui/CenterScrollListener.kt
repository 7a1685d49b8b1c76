/*
 * A one-shot layout listener that, after the view it is registered on is laid out, scrolls the
 * given view's recycler so the item at position sits at a computed offset from the start.
 */
package app.ui

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.britefen.welderex.R
import com.britefen.welderex.ui.style.widget.HairCutView

class CenterScrollListener(
    private val centered: Boolean,
    private val view: HairCutView,
    private val position: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // It unregisters first, so the scroll runs only on the first layout pass after
        // registration.
        v.removeOnLayoutChangeListener(this)
        val layoutManager: RecyclerView.LayoutManager = this.view.binding.recyclerView.layoutManager ?: return
        // When centered, the offset is half of the recycler width minus dp64. If the width is 1080
        // and dp64 resolves to 168 px, the offset is 456; otherwise the item aligns at the start.
        val scrolled = if (centered) {
            (this.view.binding.recyclerView.width - v.resources.getDimension(R.dimen.dp64).toInt()) / 2
        } else 0
        if (layoutManager is LinearLayoutManager) {
            layoutManager.scrollToPositionWithOffset(
                position,
                scrolled
            )
        } else if (layoutManager is GridLayoutManager) {
            layoutManager.scrollToPositionWithOffset(
                position,
                scrolled
            )
        }
    }
}
