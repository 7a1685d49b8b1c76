package tabs

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import ui.px

class TabNavigatorAdapter(
    context: Context,
    private val titles: List<String>,
    private val onTabSelected: (Int) -> Unit
) : y5.a_2() {

    init {
        ContextCompat.getColor(context, 2131100017)
    }

    /**
     * The tab count always equals the number of titles.
     */
    override fun a(): Int {
        return titles.size
    }

    override fun c(context: Context, index: Int): IPagerTitleView {
        return SelectableTitleView(context).apply {
            // The index must be within titles; an out-of-range index throws.
            text = titles[index]
            // Each view captures its own index for the selection callback.
            setOnClickListener { onTabSelected(index) }
        }
    }

    override fun b(context: Context): IPagerIndicator {
        return z5.a_2(context).apply {
            // In #AARRGGBB form, alpha 0x29 (41 of 255) makes the fill about 16% opaque.
            setFillColor(Color.parseColor("#299B84C1"))
            setRoundRadius(35.px / 2f)
        }
    }
}
