package span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** A link span without underline that runs [onClick] when tapped. */
class privacy(private val onClick: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClick()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}

typealias term_service = privacy
