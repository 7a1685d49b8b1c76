// Stand-in for MagicIndicator's WrapPagerIndicator (net.lucode.hackware.magicindicator, not served by any
// registry): a filled round rectangle behind the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

class WrapPagerIndicator(context: Context) : View(context), IPagerIndicator {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var roundRadius = 0f

    fun setFillColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setRoundRadius(radius: Float) {
        roundRadius = radius
        invalidate()
    }

    override fun onPageSelected(titleBounds: List<RectF>, position: Int) {
        // The rectangle covers the whole title cell here; MagicIndicator's version wraps the
        // title's content plus its own padding.
        titleBounds.getOrNull(position)?.let { rect.set(it) } ?: rect.setEmpty()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (!rect.isEmpty) canvas.drawRoundRect(rect, roundRadius, roundRadius, paint)
    }
}
