/*
 * Pager tab title that renders selection only by weight: normal and selected colors are set to the
 * same resource color, so onSelected and onDeselected switch between bold and normal typeface
 * while the visible color stays constant.
 */
package tabs

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.britefen.welderex.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class SelectableTitleView(context: Context) : SimplePagerTitleView(context) {
    val color = ContextCompat.getColor(context, R.color.category_tab_title)

    init {
        // Size is in dip units, so it scales with screen density but not with the user's font
        // scale.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        setTextColor(color)
        normalColor = color
        selectedColor = color
    }

    override fun onSelected(index: Int, totalCount: Int) {
        setTypeface(null, Typeface.BOLD)
        setTextColor(selectedColor)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTypeface(null, Typeface.NORMAL)
        setTextColor(normalColor)
    }
}
