/*
 * FrameLayout that paints the user_bg drawable behind its children, scaled to the view's width and
 * shifted down by bgTranslateY. onSizeChanged rebuilds the bitmap and its destination rectangle,
 * and onDraw draws them. Setting gradientRatio, bgTranslateY or topBarRegion stores the value and
 * invalidates.
 */
package com.britefen.user.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.withTranslation
import com.britefen.user.R

class MyFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val bgRectF = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private lateinit var bgBitmap: Bitmap

    var gradientRatio = 0f
        set(value) {
            field = value
            invalidate()
        }

    var bgTranslateY = 0f
        set(value) {
            field = value
            invalidate()
        }

    var topBarRegion: Rect? = null
        set(value) {
            field = value
            invalidate()
        }

    init {
        // ViewGroups skip onDraw by default; clearing this flag makes the background paint.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas?) {
        // onDraw runs before dispatchDraw draws the children, so the bitmap sits beneath them.
        super.onDraw(canvas)

        canvas?.withTranslation(x = 0f, y = bgTranslateY) {
            paint.color = Color.WHITE
            // A null source rect draws the whole bitmap, scaled into bgRectF.
            drawBitmap(bgBitmap, null, bgRectF, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bgBitmap = ContextCompat.getDrawable(context, R.drawable.user_bg)!!.toBitmap()

        bgRectF.left = 0f
        bgRectF.top = 0f
        bgRectF.right = w.toFloat()
        // Height keeps the bitmap's aspect ratio at full width: a 1080-wide view and a 720×360
        // bitmap give 360 × 1080 / 720 = 540.
        bgRectF.bottom = bgBitmap.height * w * 1f / bgBitmap.width

        // The gradient is built but not used for drawing
        LinearGradient(
            0f, 0f, w.toFloat(), 0f,
            intArrayOf(Color.parseColor("#FF626262"), Color.parseColor("#FF000000")),
            null, Shader.TileMode.REPEAT
        )
    }
}
