// Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator, not served by any
// registry): a row of the adapter's title views over its indicator; a selection marks one title selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.graphics.RectF
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class CommonNavigator(context: Context) : FrameLayout(context), IPagerNavigator {
    private val titleContainer = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
    private var indicator: IPagerIndicator? = null
    private var selected = 0

    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            field = value
            if (isAttachedToIndicator) build()
        }

    private var isAttachedToIndicator = false

    override fun onAttachToMagicIndicator() {
        isAttachedToIndicator = true
        build()
    }

    private fun build() {
        removeAllViews()
        titleContainer.removeAllViews()
        val adapter = adapter ?: return
        indicator = adapter.getIndicator(context)
        (indicator as? View)?.let { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
        for (i in 0 until adapter.getCount()) {
            val title = adapter.getTitleView(context, i) as View
            // Every title gets an equal share of the row's width here, much like MagicIndicator's
            // adjust mode; the library's navigator can also lay titles out at their own width in a
            // row that scrolls.
            titleContainer.addView(title, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        addView(titleContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        onPageSelected(selected)
    }

    override fun onPageSelected(position: Int) {
        selected = position
        val count = titleContainer.childCount
        for (i in 0 until count) {
            val title = titleContainer.getChildAt(i) as IPagerTitleView
            if (i == position) title.onSelected(i, count) else title.onDeselected(i, count)
        }
        indicator?.let { indicator ->
            titleContainer.post {
                val bounds = (0 until titleContainer.childCount).map {
                    val v = titleContainer.getChildAt(it)
                    RectF(v.left.toFloat(), v.top.toFloat(), v.right.toFloat(), v.bottom.toFloat())
                }
                indicator.onPageSelected(bounds, selected)
            }
        }
    }
}
