package util

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

/**
 * A tap bounce: the view shrinks to [scale] and grows back.
 */
fun View.scaleAnimator(scale: Float): Animator =
    ObjectAnimator.ofPropertyValuesHolder(
        this,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, scale, 1f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, scale, 1f),
    ).setDuration(200L)
