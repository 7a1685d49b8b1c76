/*
 * A bottom navigation bar that inflates its own layout and turns taps on four text labels into
 * BottomBarTab values for one listener, while a tap on the image goes to a separate optional
 * callback. The bar keeps no record of the current tab, so every tap is reported, including a
 * repeat tap on the same tab.
 */
package com.britefen.welderex.ui.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.solveno.common.exts.onClick
import com.britefen.welderex.R
import com.britefen.welderex.databinding.WidgetBottomBarLayoutBinding

class BottomBar @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    /**
     * The layout is inflated with attachToRoot false and then added by hand, so the binding wraps
     * the inflated child and not this ConstraintLayout.
     */
    val binding = LayoutInflater.from(context)
        .inflate(R.layout.widget_bottom_bar_layout, this, false).let {
            addView(it)
            WidgetBottomBarLayoutBinding.bind(it)
        }

    /**
     * The click lambdas read the listener fields only when a tap happens, so setting them after
     * construction still takes effect.
     */
    init {
        with(binding) {
            tvMeauty.onClick {
                setSelectTab(BottomBarTab.Hair)
            }
            tvCollect.onClick {
                setSelectTab(BottomBarTab.Collected)
            }
            tvWork.onClick {
                setSelectTab(BottomBarTab.Work)
            }
            tvMine.onClick {
                setSelectTab(BottomBarTab.Mine)
            }
            ivClick.onClick {
                imageClickAction?.invoke()
            }
        }
    }

    var onTabChangedListener: OnTabChangedListener? = null
    var imageClickAction: (() -> Unit)? = null

    fun interface OnTabChangedListener {
        fun onTabChanged(item: BottomBarTab)
    }

    /**
     * This only forwards the tab, and a tap made before a listener is set is dropped.
     */
    private fun setSelectTab(tab: BottomBarTab) {
        onTabChangedListener?.onTabChanged(tab)
    }
}
