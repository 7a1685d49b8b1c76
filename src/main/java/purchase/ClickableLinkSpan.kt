package purchase

import android.text.style.ClickableSpan
import android.view.View

/** A link span that runs the given action when tapped. */
class ClickableLinkSpan(private val onClick: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) = onClick()
}
