/*
 * Supplies the tab strip with one bold-on-select title per entry in titles and a rounded fill
 * indicator behind the current tab. Clicks do not change the selection here; they report the index
 * to onTabSelected, and the caller must move the pager or navigator.
 */
package tabs

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.britefen.welderex.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import ui.px

class TabNavigatorAdapter(
    context: Context,
    private val titles: List<String>,
    private val onTabSelected: (Int) -> Unit
) : CommonNavigatorAdapter() {

    init {
        ContextCompat.getColor(context, R.color.category_tab_title)
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        // Index comes from the navigator and must lie within 0 until getCount, or titles[index]
        // throws.
        return SelectableTitleView(context).apply {
            text = titles[index]
            // Each title captures its own index, so a click on the third tab calls
            // onTabSelected(2).
            setOnClickListener { onTabSelected(index) }
        }
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return WrapPagerIndicator(context).apply {
            // The string is in ARGB form, so its leading byte gives the fill partial transparency.
            setFillColor(Color.parseColor("#299B84C1"))
            // Radius is half of 35.px.
            setRoundRadius(35.px / 2f)
        }
    }
}
