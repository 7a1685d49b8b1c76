/*
 * Custom ConstraintLayout that inflates the coupon countdown layout into itself and exposes the
 * bound views through binding. It gives itself a background drawable and 7 dp horizontal, 2 dp
 * vertical padding.
 */
package com.britefen.user.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.britefen.user.R
import com.britefen.user.databinding.WidgetCouponCountownLayoutBinding
import ui.DensityUtils

class CouponCountdownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    val binding: WidgetCouponCountownLayoutBinding

    init {
        // Inflating with this as root attaches the layout's views directly to this view, so
        // bind(this) can look them up by id.
        LayoutInflater.from(context).inflate(R.layout.widget_coupon_countown_layout, this)
        // Assigned in init right after inflation, so binding is set before any caller can read it.
        binding = inflateBinding(context)
    }

    private fun inflateBinding(context: Context): WidgetCouponCountownLayoutBinding {
        return WidgetCouponCountownLayoutBinding.bind(this).apply {
            this@CouponCountdownView.background =
                ContextCompat.getDrawable(context, R.drawable.bg_vip_coupon_countdownitem)
            // toInt drops any fractional part of the converted pixel value, for both paddings.
            val horizontalPadding = DensityUtils.dpToPx(7).toInt()
            val verticalPadding = DensityUtils.dpToPx(2).toInt()
            this@CouponCountdownView.setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
        }
    }
}
