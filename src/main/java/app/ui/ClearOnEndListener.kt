/*
 * An animator listener that empties the given view's stars collection when an animation ends and
 * ignores start, cancel and repeat.
 */
package app.ui

import android.animation.Animator

import com.britefen.welderex.ui.style.widget.HairCutEditView

class ClearOnEndListener(private val view: HairCutEditView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        view.stars.clear()
    }
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
