/*
 * Composites a model photo and a haircut bitmap inside a rounded clip. The user can drag and pinch
 * either the hair alone or the whole scene, and a reveal animation plays when the haircut changes.
 * draw clips the canvas, fills it white and applies the global drag offset plus maskScale about
 * the dstRect centre, then calls drawModel and drawHair. Touch events feed scaleDetector and one
 * of two TouchGestureTrackers chosen by allMoved, and each change is reported through
 * OnTransformEventListener. onSizeChanged must run before dstRect, maskRect and clipPath have a
 * real size, and updateHaircut relies on dstRect's width to scatter its stars.
 */
package com.britefen.welderex.ui.style.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.animation.DecelerateInterpolator
import androidx.annotation.Keep
import androidx.core.graphics.withClip
import androidx.core.graphics.withRotation
import androidx.core.graphics.withScale
import androidx.core.graphics.withTranslation
import app.ui.AspectRects
import app.ui.ClearOnEndListener
import app.ui.StarWithLocationAndSize
import app.ui.TouchGestureTracker
import com.britefen.welderex.di.HairMaskBitmap
import com.britefen.welderex.di.LightBitmap
import com.britefen.welderex.di.StarsBitmap
import com.britefen.welderex.ui.main.widget.Gender
import com.britefen.welderex.ui.style.HaircutEditUiModel
import com.britefen.welderex.ui.sudoku.HairTransform
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.WithFragmentBindings
import kotlin.random.Random
import ui.DensityUtils
import javax.inject.Inject

@AndroidEntryPoint
@WithFragmentBindings
class HairCutEditView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0,
) : Hilt_HairCutEditView(context, attrs, defStyleAttr) {

    /**
     * Chooses what gestures move: true sends drags to the global tracker and pinches to maskScale
     * (whole scene), false sends them to the hair tracker and modelScale (hair only).
     */
    var allMoved: Boolean = false

    var maskTranslationX: Int = 0
        set(value) {
            field = value
            // 更新位置
            updateMaskRect()
            invalidate()
        }

    /**
     * Pixel offset added to maskRect's vertical position, so the default shifts the mask 4px
     * upward.
     */
    var maskTranslationY: Int = -4
        set(value) {
            field = value
            // 更新位置
            updateMaskRect()
            invalidate()
        }

    var showHairMask: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    /**
     * The setter rebuilds clipPath from the current width and height, which are 0 before layout;
     * onSizeChanged rebuilds the path again using the stored radius.
     */
    var clipRoundRadius: Float = 0f
        set(value) {
            field = value
            clipPath = Path().apply {
                addRoundRect(0f, 0f, width.toFloat(), height.toFloat(), value, value, Path.Direction.CCW)
            }
            invalidate()
        }


    var hairColor: Int? = null
        set(value) {
            // MULTIPLY tints the hair by multiplying each pixel channel by the colour's channel,
            // so white areas take the full colour and dark areas stay dark; null removes the
            // filter.
            hairPaint.colorFilter = value?.let { PorterDuffColorFilter(it, PorterDuff.Mode.MULTIPLY) }
            field = value
            invalidate()
        }

    init {
        // Makes sure draw is called even if the base class is marked as not drawing.
        setWillNotDraw(false)
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.RED

            strokeWidth = DensityUtils.dp2px(2).toFloat()
        }
    }

    /**
     * Drag callbacks get the raw deltas; scale callbacks get the clamped absolute value.
     * onModelScale receives maskScale and onHairScale receives modelScale.
     */
    interface OnTransformEventListener {
        fun onGlobalTranslate(dx: Float, dy: Float)

        fun onHairTranslate(dx: Float, dy: Float)

        fun onModelScale(scale: Float)

        fun onHairScale(scale: Float)
    }

    private var _haircutBitmap: Bitmap? = null

    var modelBitmap: Bitmap? = null
        set(value) {
            field = value
            invalidate()
        }

    @HairMaskBitmap
    @Inject
    lateinit var haircutMask: Bitmap

    @LightBitmap
    @Inject
    lateinit var lightBitmap: Bitmap

    @StarsBitmap
    @Inject
    lateinit var startBitmap: Bitmap

    var hairTransform: HairTransform? = null
        private set
    private var previousHaircutBitmap: Bitmap? = null
    var haircutBitmap: Bitmap?
        get() = _haircutBitmap
        /**
         * Keeps the outgoing bitmap in previousHaircutBitmap so drawHair can fade it out while the
         * new one fades in.
         */
        private set(value) {
            previousHaircutBitmap = _haircutBitmap
            _haircutBitmap = value

            invalidate()
        }

    var onTransformEventListener: OnTransformEventListener? = null

    /**
     * ObjectAnimator in updateHaircut finds these setters by reflection from the property-name
     * strings, so renaming a property without updating its string stops that animation.
     */
    @Keep
    var lightAnimationProgress = 0f
        set(value) {
            field = value
            invalidate()
        }

    @Keep
    var starsAlphaAnimationProgress = 0f
        set(value) {
            field = value
            invalidate()
        }

    @Keep
    var starsAnimationProgress = 0f
        set(value) {
            field = value
            invalidate()
        }

    @Keep
    var hairScaleAnimationProgress = 1f
        set(value) {
            field = value
            invalidate()
        }

    @Keep
    var hairAlphaAnimationProgress = 1f
        set(value) {
            field = value
            invalidate()
        }

    private var animatorSet: AnimatorSet? = null

    var haircutEditUiModel: HaircutEditUiModel? = null
        private set

    /**
     * Star particles rebuilt by updateHaircut: a start rect, a final translation and a rotation,
     * all scaled by starsAnimationProgress in drawHair.
     */
    internal val stars = ArrayList<StarWithLocationAndSize>()

    /**
     * 3:4 region set by onSizeChanged; every bitmap is stretched into it and every scale pivots on
     * its centre.
     */
    val dstRect = RectF()
    private val maskRect = RectF()

    /**
     * Mask side length as a multiple of the view's smaller dimension: on a 400x600 view, 1.95
     * gives a 780px square.
     */
    var maskRatio = 1.95f
        set(value) {
            field = value
            updateMaskRect()
            invalidate()
        }

    /**
     * Despite the name, this is the hair layer's scale; applyHairTransform loads it from
     * hairScale.
     */
    var modelScale: Float = 1f

    /**
     * Scale of the whole scene about the dstRect centre.
     */
    private var maskScale: Float = 1f

    private val scaleDetector = ScaleGestureDetector(context, ScaleListener())

    /**
     * drawModel draws nothing until both the ui model and its bitmap are set.
     */
    fun setupData(haircutEditUiModel: HaircutEditUiModel) {
        this.haircutEditUiModel = haircutEditUiModel
        modelBitmap = haircutEditUiModel.bitmap
    }

    private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {}

    private val hairPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {}
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {}

    /**
     * Its moveX/moveY accumulate the hair drag offset; applyHairTransform overwrites them.
     */
    val hairTranslateDetector = TouchGestureTracker { dx, dy ->
        onTransformEventListener?.onHairTranslate(dx, dy)
        invalidate()
    }

    private val globalTranslateDetector = TouchGestureTracker { dx, dy ->
        onTransformEventListener?.onGlobalTranslate(dx, dy)
        invalidate()
    }

    private var clipPath: Path = Path()

    /**
     * Restores saved scales and offsets in one step without calling the listener.
     */
    fun applyHairTransform(hairTransform: HairTransform) {
        this.hairTransform = hairTransform
        modelScale = hairTransform.hairScale
        maskScale = hairTransform.globalScale
        hairTranslateDetector.moveX = hairTransform.hairOffsetX
        hairTranslateDetector.moveY = hairTransform.hairOffsetY
        globalTranslateDetector.moveX = hairTransform.globalOffsetX
        globalTranslateDetector.moveY = hairTransform.globalOffsetY
        invalidate()
    }

    /**
     * Paints white, then model, previous hair, current hair with mask and light, and stars;
     * super.draw runs last, outside the clip, so base-class drawing lands on top.
     */
    override fun draw(canvas: Canvas) {
        canvas.withClip(clipPath) {
            drawColor(Color.WHITE)
            withTranslation(globalTranslateDetector.moveX, globalTranslateDetector.moveY) {
                withScale(maskScale, maskScale, dstRect.centerX(), dstRect.centerY()) {
                    drawModel(this)
                    drawHair(this)
                }
            }
        }
        super.draw(canvas)
    }

    fun drawHair(canvas: Canvas) {
        // Reset each frame because earlier draws left lowered alphas on these shared paints.
        hairPaint.alpha = 255
        maskPaint.alpha = 255

        // The old hair uses the current offsets and scale without the 0.9 shrink, so it sits under
        // the new hair; its alpha is the inverse of the new hair's, so at progress 0.5 both are at
        // 127.
        previousHaircutBitmap?.let {
            hairPaint.alpha = (255 * (1 - hairAlphaAnimationProgress)).toInt()
            val olderHairTranslateOffsetX = hairTranslateDetector.moveX
            val olderHairTranslateOffsetY = hairTranslateDetector.moveY
            val olderModelScale = modelScale
            canvas.withTranslation(olderHairTranslateOffsetX, olderHairTranslateOffsetY) {
                withScale(olderModelScale, olderModelScale, dstRect.centerX(), dstRect.centerY()) {
                    drawBitmap(it, null, dstRect, hairPaint)
                }
            }
        }

        // Linear map: progress 0 gives 0.9, 0.5 gives 0.95, 1 gives 1.0.
        val scale = hairScaleAnimationProgress * (1f - 0.9f) + 0.9f
        val modelScaleAnimation= scale

        haircutBitmap?.let {
            val hairTranslateOffsetX = hairTranslateDetector.moveX
            val hairTranslateOffsetY = hairTranslateDetector.moveY
            val modelScale = modelScaleAnimation * modelScale
            canvas.withTranslation(hairTranslateOffsetX, hairTranslateOffsetY) {
                withScale(modelScale, modelScale, dstRect.centerX(), dstRect.centerY()) {
                    hairPaint.alpha = (255 * hairAlphaAnimationProgress).toInt()
                    maskPaint.alpha = (255 * hairAlphaAnimationProgress).toInt()
                    val haircutMaskBitmap = haircutMask
                    // The mask is drawn inside the hair transform, so it follows hair drags and
                    // pinches and fades with the hair.
                    if (showHairMask) {
                        drawBitmap(haircutMaskBitmap, null, maskRect, maskPaint)
                    }
                    drawBitmap(it, null, dstRect, hairPaint)
                    // The light animation peaks at 0.4, so the overlay reaches alpha 102 at most.
                    overlayPaint.alpha = (255 * lightAnimationProgress).toInt()
                    drawBitmap(lightBitmap, null, dstRect, overlayPaint)
                }
            }
        }

        stars.forEach {
            // Stars sit outside the hair transform but inside the global one; their offset and
            // rotation (degrees) grow from zero to full as progress goes 0 to 1.
            val tx = it.translation.x * starsAnimationProgress
            val ty = it.translation.y * starsAnimationProgress
            canvas.withTranslation(tx, ty) {
                overlayPaint.alpha = (255 * starsAlphaAnimationProgress).toInt()
                withRotation(
                    it.rotation * starsAnimationProgress,
                    it.size.centerX(),
                    it.size.centerY()
                ) {
                    drawBitmap(startBitmap, null, it.size, overlayPaint)
                }
            }
        }
    }

    fun drawModel(canvas: Canvas) {
        // overlayPaint is shared with the light and stars, which leave it at a lower alpha.
        overlayPaint.alpha = 255
        modelBitmap?.let {
            // Model offset and scale come from the ui model, independent of the hair transform.
            haircutEditUiModel?.let { haircutEditUiModel ->
                val offsetX = haircutEditUiModel.offsetX
                val offsetY = haircutEditUiModel.offsetY
                canvas.withTranslation(offsetX, offsetY) {
                    val scale = haircutEditUiModel.scale
                    withScale(scale, scale, dstRect.centerX(), dstRect.centerY()) {
                        drawBitmap(it, null, dstRect, overlayPaint)
                    }
                }
            }
        }
    }

    fun updateHaircut(newHaircutBitmap: Bitmap?, needAnima: Boolean) {
        // Always swaps the bitmap. With needAnima false, a running animation keeps going; at rest
        // hairAlphaAnimationProgress is 1, so the previous hair draws at alpha 0.
        haircutBitmap = newHaircutBitmap
        if (needAnima) {
            // Cancelled first so two sets never write the same properties.
            animatorSet?.cancel()
            // Values 0, 1, 1 reach full scale halfway through (350ms) and then hold.
            val animator =
                ObjectAnimator.ofFloat(
                    this,
                    "hairScaleAnimationProgress",
                    0f,
                    1.0f,
                    1.0f
                )
            animator.duration = 700L


            val hairAlphaAnimator =
                ObjectAnimator.ofFloat(this, "hairAlphaAnimationProgress", 0f, 1f)
            // Shorter than the scale, so the crossfade finishes first.
            hairAlphaAnimator.duration = 250L

            val lightAlphaAnimator =
                ObjectAnimator.ofFloat(this, "lightAnimationProgress", 0f, 0.4f, 0f)

            val starsAlphaAnimator =
                ObjectAnimator.ofFloat(this, "starsAlphaAnimationProgress", 0f, 0.7f, 0f)

            val starsTranslateAnimator =
                ObjectAnimator.ofFloat(this, "starsAnimationProgress", 0f, 1f).apply {
                    addListener(ClearOnEndListener(this@HairCutEditView))
                }

            stars.clear()
            val center = dstRect.centerX() to dstRect.centerY()

            // No stars before layout: with an empty dstRect the random ranges below would be
            // empty, which Random.nextDouble rejects.
            repeat(if (dstRect.width() > 0f) 100 else 0) {
                // Spread within ±5% of the dstRect width around its centre: a width of 300 gives
                // ±15px. y also uses the width.
                val x = center.first +
                        Random.nextDouble(
                            -dstRect.width() * 0.05,
                            dstRect.width() * 0.05
                        ).toFloat()

                val y = center.second +
                        Random.nextDouble(
                            -dstRect.width() * 0.05,
                            dstRect.width() * 0.05
                        ).toFloat()

                // Star size falls in [0, width/30), so at most 10px for a width of 300.
                val size = Random.nextDouble(dstRect.width() / 30.0).toFloat()

                // Final drift is up to ±75% of the width, e.g. ±225px for a width of 300.
                stars.add(
                    StarWithLocationAndSize(
                        size = RectF(
                            x - size / 2,
                            y - size / 2,
                            x + size / 2,
                            y + size / 2
                        ),
                        translation = PointF(
                            Random.nextDouble(
                                -dstRect.width() * 0.75,
                                dstRect.width() * 0.75
                            ).toFloat(),
                            Random.nextDouble(
                                -dstRect.width() * 0.75,
                                dstRect.width() * 0.75
                            ).toFloat(),
                        ),
                        rotation = Random.nextInt()
                    )
                )
            }

            // The set's 700ms duration overrides its three children's own durations.
            val intelligenceAnimator = AnimatorSet().apply {
                duration = 700L
                playTogether(lightAlphaAnimator, starsAlphaAnimator, starsTranslateAnimator)
            }
            // The outer set has no duration of its own, so its children keep 700/250/700ms; the
            // set's interpolator is applied to every child.
            val total = AnimatorSet().apply {
                playTogether(animator, hairAlphaAnimator, intelligenceAnimator)
                interpolator = DecelerateInterpolator(1f)
            }
            total.start()
            animatorSet = total
        }
    }

    private val hairCoordinates: HairCoordinates
        get() = when (haircutEditUiModel?.gender ?: Gender.Female) {
            Gender.Male -> HairCoordinates.Male
            Gender.Female -> HairCoordinates.Female
        }

    /**
     * Square centred in the view, then offset. On a 400x600 view with ratio 1.95 and Y offset -4:
     * radius 390, left -190, right 590, top -94, bottom 686.
     */
    fun updateMaskRect() {
        val minSize = minOf(width, height)
        val radius = minSize * maskRatio / 2f
        val cx = width / 2f
        val cy = height / 2f

        maskRect.left = cx - radius + maskTranslationX
        maskRect.right = cx + radius + maskTranslationX
        maskRect.top = cy - radius + maskTranslationY
        maskRect.bottom = cy + radius + maskTranslationY
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Recomputes dstRect for the new size at a 3/4 aspect; maskRect and clipPath depend on the
        // size too.
        AspectRects.cropToAspect(w, h, 3f / 4f, dstRect)

        updateMaskRect()

        clipPath = Path().apply {
            addRoundRect(0f, 0f, width.toFloat(), height.toFloat(), clipRoundRadius, clipRoundRadius, Path.Direction.CCW)
        }
    }

    inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Each event compounds the frame's scale factor, then clamps to 0.1..10: 8 × 1.5 = 12
            // becomes 10.
            if (allMoved) {
                // 调整 model 大小
                maskScale *= detector.scaleFactor
                maskScale = maskScale.coerceAtMost(10.0f)
                maskScale = maskScale.coerceAtLeast(0.1f)

                onTransformEventListener?.onModelScale(maskScale)
            } else {
                // 调整发型大小
                modelScale *= detector.scaleFactor
                modelScale = modelScale.coerceAtMost(10.0f)
                modelScale = modelScale.coerceAtLeast(0.1f)

                onTransformEventListener?.onHairScale(modelScale)
            }
            invalidate()
            return true
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        performClick()

        // A disabled view gets default handling with no gestures.
        if (!isEnabled) {
            return super.onTouchEvent(event)
        }

        // The scale detector sees every event; the drag tracker is chosen by allMoved at the
        // moment of each event.
        scaleDetector.onTouchEvent(event)

        if (allMoved) {
            globalTranslateDetector.onTouchEvent(event)
        } else {
            hairTranslateDetector.onTouchEvent(event)
        }
        // Consuming every event, including the down, keeps the rest of the gesture stream coming
        // to this view.
        return true
    }


}
