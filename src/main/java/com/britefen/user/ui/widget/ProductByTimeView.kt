/*
 * Shows one Product as a rounded, shadowed card with a title, an optional price tip, a price whose
 * currency prefix is drawn at half size and a struck-through old price. The constructor inflates
 * the layout, builds the binding by checking every required child in order, then sets the
 * container's background and click handler once. setupData stores the product in data and
 * refreshes the texts; a click hands the current data to clickListener, so setupData must have run
 * before the first click. The create factory builds, fills and wires an instance in one call.
 */
package com.britefen.user.ui.widget

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings

import com.solveno.common.exts.getDrawable
import com.solveno.common.exts.setOnClick
import com.britefen.user.R
import com.britefen.user.data.model.Product
import com.britefen.user.data.model.trimUselessZeros
import com.britefen.user.databinding.WidgetProductByTimeBinding

import ui.DensityUtils

class ProductByTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Read by the click handler at click time, so a later setupData call changes which product is
     * reported; a click before any setupData throws because the property is lateinit.
     */
    lateinit var data: Product

    var clickListener: ((Product) -> Unit)? = null

    private val binding: WidgetProductByTimeBinding

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Keeps the container's selected state in step with the card, since the container carries
        // the background drawable set in init.
        binding.container.isSelected = selected
    }

    init {
        radius = DensityUtils.dp(8)
        // Larger elevation from API 28 on, paired with the spot shadow colour that can only be set
        // there.
        elevation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DensityUtils.dp(6)
        } else {
            DensityUtils.dp(3)
        }
        // Adds padding so the shadow is drawn inside the card's bounds instead of being clipped.
        useCompatPadding = true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            outlineSpotShadowColor = Color.parseColor("#1C000000")
        }

        val view = LayoutInflater.from(context).inflate(R.layout.widget_product_by_time, this, false)
        addView(view)
        val layout = view as ConstraintLayout
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        var missingId = 2131296795
        // The run block returns the binding only when all six lookups succeed; otherwise missingId
        // holds the id of the first failed lookup and the throw below names it.
        binding = run {
            val oldPrice = ViewBindings.findChildViewById<TextView>(view, 2131296795)
            if (oldPrice != null) {
                missingId = 2131296796
                if (ViewBindings.findChildViewById<Guideline>(view, 2131296796) != null) {
                    missingId = 2131296797
                    val price = ViewBindings.findChildViewById<TextView>(view, 2131296797)
                    if (price != null) {
                        missingId = 2131296798
                        if (ViewBindings.findChildViewById<Guideline>(view, 2131296798) != null) {
                            missingId = 2131296800
                            val priceTip = ViewBindings.findChildViewById<TextView>(view, 2131296800)
                            if (priceTip != null) {
                                missingId = R.id.title
                                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                                if (title != null) {
                                    missingId = 2131296982
                                    if (ViewBindings.findChildViewById<Guideline>(view, 2131296982) != null) {
                                        return@run WidgetProductByTimeBinding(
                                            layout, layout, oldPrice, price, priceTip, title
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        binding.apply {
            container.background = getDrawable(R.drawable.button_effect_10)
            // Registered once here, not in setupData; the handler reads data and clickListener
            // when the click happens.
            container.setOnClick {
                clickListener?.invoke(data)
            }
        }
    }

    fun setupData(product: Product) {
        this.data = product
        val currency = product.currency.shortDes
        binding.apply {
            priceTip.text = product.priceTip
            // An empty tip hides the view with GONE so it takes no space in the layout.
            priceTip.visibility = if (product.priceTip.isEmpty()) GONE else VISIBLE
            title.text = product.title
            val priceTxt = currency + product.price.toString().trimUselessZeros()
            val sbPrice = SpannableString(priceTxt)
            // The currency is the prefix of priceTxt, so index is 0 for a non-empty currency; for
            // example "RM" plus "30" gives "RM30" and the half-size span covers "RM".
            val index = priceTxt.indexOf(currency)
            if (index != -1) {
                sbPrice.setSpan(
                    RelativeSizeSpan(0.5f),
                    index,
                    index + currency.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            price.text = sbPrice
            val oldPriceTxt = currency + product.oldPrice.toString().trimUselessZeros()
            val sp = SpannableStringBuilder(oldPriceTxt)
            sp.setSpan(StrikethroughSpan(), 0, oldPriceTxt.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            oldPrice.text = sp
        }
    }

    companion object {
        /**
         * setupData runs before clickListener is assigned, so both are in place when the view is
         * returned and before it can receive any click.
         */
        fun create(
            context: Context,
            product: Product,
            clickListener: (product: Product) -> Unit
        ): ProductByTimeView {
            return ProductByTimeView(context).apply {
                setupData(product)
                this.clickListener = clickListener
            }
        }
    }
}
