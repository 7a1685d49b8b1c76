// Stand-in for MagicIndicator's commonnavigator.abs API (net.lucode.hackware.magicindicator, not served by any
// registry): the adapter, title-view and indicator interfaces the app's tab code implements.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context
import android.graphics.RectF

interface IPagerTitleView {
    fun onSelected(index: Int, totalCount: Int)
    fun onDeselected(index: Int, totalCount: Int)
}

interface IPagerIndicator {
    /** Called with the bounds of every title (in the navigator's coordinates) and the selected index. */
    fun onPageSelected(titleBounds: List<RectF>, position: Int)
}

abstract class CommonNavigatorAdapter {
    abstract fun getCount(): Int
    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView
    abstract fun getIndicator(context: Context): IPagerIndicator?
}
