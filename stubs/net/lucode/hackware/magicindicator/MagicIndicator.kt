// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry): a small
// working replacement of just the classes and members the app's tab code calls. This file: the indicator
// view that hosts a navigator, and the navigator interface.
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

interface IPagerNavigator {
    fun onAttachToMagicIndicator()
    fun onPageSelected(position: Int)
}

class MagicIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var navigator: IPagerNavigator? = null
        private set

    fun setNavigator(navigator: IPagerNavigator) {
        if (this.navigator === navigator) return
        this.navigator = navigator
        removeAllViews()
        if (navigator is View) {
            addView(navigator, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            navigator.onAttachToMagicIndicator()
        }
    }

    fun onPageSelected(position: Int) {
        navigator?.onPageSelected(position)
    }
}
