/*
 * Renders one Product as a rounded, shadowed card showing a title, an optional price tip, a
 * current price with a half-size currency prefix and a struck-through old price. The constructor
 * inflates the layout and builds the view binding by checking each required child in order,
 * failing at the first one that is absent. setupData must run before the card is useful: it stores
 * the product, fills the text views and installs a click handler that passes that same product to
 * clickListener. Selection set on the card is forwarded to the inner container.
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

import com.solveno.common.exts.setOnClick
import com.britefen.user.R
import com.britefen.user.data.model.Product
import com.britefen.user.data.model.trimUselessZeros
import com.britefen.user.databinding.WidgetNewProductByTimeBinding

import logging.Logger

import ui.DensityUtils

class NewProductByTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Set only by setupData; reading it before the first call throws because it is lateinit.
     */
    lateinit var data: Product

    /**
     * Called with the product from the latest setupData call when the container is clicked; while
     * null, clicks do nothing.
     */
    var clickListener: ((Product) -> Unit)? = null

    private val binding: WidgetNewProductByTimeBinding

    /**
     * Forwards the selected state to the inner container so its own drawable state follows the
     * card's.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.container.isSelected = selected
    }

    init {
        radius = DensityUtils.dp(8)
        // A larger elevation is used from Android P on, where the spot shadow colour can also be
        // set; earlier versions keep a smaller shadow in the default colour.
        elevation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DensityUtils.dp(6)
        } else {
            DensityUtils.dp(3)
        }
        useCompatPadding = true

        // outlineSpotShadowColor exists only from API 28, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            outlineSpotShadowColor = Color.parseColor("#1C000000")
        }

        // Inflated without attaching so that addView gives the root this card's layout params; the
        // root must be a ConstraintLayout or the cast below throws.
        val view = LayoutInflater.from(context).inflate(R.layout.widget_new_product_by_time, this, false)
        addView(view)
        val layout = view as ConstraintLayout
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        var missingId = 2131296795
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
                                        // The root layout is passed twice, as the binding root and
                                        // as the container used for selection and clicks; the
                                        // Guidelines are only checked for presence and are not
                                        // stored.
                                        return@run WidgetNewProductByTimeBinding(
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
    }

    fun setupData(product: Product) {
        Logger.t("setupData")
        Logger.d("product is $product")
        this.data = product
        val currency = product.currency.shortDes
        binding.apply {
            priceTip.text = product.priceTip
            priceTip.visibility = if (product.priceTip.isEmpty()) GONE else VISIBLE
            title.text = product.title
            // Example: with currency "RM" and trimmed price text "12.5", priceTxt is "RM12.5";
            // indexOf gives 0, so the span covers indices 0 to 2 and only "RM" is drawn at half
            // size.
            val priceTxt = currency + product.price.toString().trimUselessZeros()
            val sbPrice = SpannableString(priceTxt)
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
            // The strikethrough covers the whole old price, currency prefix included.
            sp.setSpan(StrikethroughSpan(), 0, oldPriceTxt.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            oldPrice.text = sp
            // The lambda captures this call's product but reads clickListener only at click time,
            // so a listener assigned after setupData still fires.
            container.setOnClick {
                clickListener?.invoke(product)
            }
        }
    }

    companion object
}
