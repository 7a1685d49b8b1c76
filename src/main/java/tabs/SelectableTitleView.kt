package tabs

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import androidx.core.content.ContextCompat

class SelectableTitleView(context: Context) : b6.a_2(context) {
    val color = ContextCompat.getColor(context, 2131100017)

    init {
        // Sized in dp, so the text ignores the user's font scaling.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        setTextColor(color)
        // The normal and selected colors match, so selection shows only through the bold typeface.
        normalColor = color
        selectedColor = color
    }

    override fun c() {
        setTypeface(null, Typeface.BOLD)
        setTextColor(selectedColor)
    }

    override fun d() {
        setTypeface(null, Typeface.NORMAL)
        setTextColor(normalColor)
    }
}
