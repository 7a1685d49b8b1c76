/*
 * Builds the bargain offer for BargainDialog from a BargainConfig and a Product read out of the
 * SavedStateHandle. On a background coroutine it copies the product with an RMB coupon of
 * config.couponPrice, fills title and content from the config's format strings, then posts the
 * product. couponDescription and priceDescription are derived from productWithCoupon with map, so
 * they update whenever it is posted. payMethod holds the user's choice and starts at Wechat.
 */
package com.britefen.user.ui.buyProduct.bargin

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.solveno.common.utils.ResourceHandler
import com.britefen.user.R
import com.britefen.user.data.model.BargainConfig
import com.britefen.user.data.model.Currency
import com.britefen.user.data.model.PayMethod
import com.britefen.user.data.model.Product
import com.britefen.user.datastore.Coupon
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class BargainViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    val resourceHandler: ResourceHandler
) : ViewModel() {
    val payMethod = MutableLiveData(PayMethod.Wechat)
    /**
     * This is an alias for the same instance, not a copy, so writes to payMethod reach its
     * observers.
     */
    val selectedPayMethod = payMethod

    val productWithCoupon = MutableLiveData<Product>()
    val couponDescription: LiveData<String> =
        productWithCoupon.map { product -> product.couponDes }
    /**
     * The first character is colored orange, and everything except the last two characters gets
     * the large font. For a six-character string, index 0 is orange and indices 0 to 3 are
     * enlarged. The string needs at least two characters, or setSpan gets an invalid range.
     */
    val priceDescription: LiveData<SpannableString> =
        productWithCoupon.map { product ->
            SpannableString(product.priceWithCouponDes).apply {
                setSpan(
                    ForegroundColorSpan(resourceHandler.getColor(R.color.color_orange)),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    AbsoluteSizeSpan(
                        resourceHandler.getDimensionPixelSize(R.dimen.font_size_xlarge)
                    ),
                    0,
                    length - 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

    val title = MutableLiveData<String>()
    val content = MutableLiveData<String>()

    init {
        // Applies the bargain coupon to the product passed in the saved state
        viewModelScope.launch(Dispatchers.Default) {
            // Both keys must be present in the saved state, or the non-null assertions throw
            // inside the coroutine.
            val config = savedStateHandle.get<BargainConfig>("BARGAIN_CONFIGURE_KEY")!!
            // copy keeps every other product field and swaps only the coupon, whose currency is
            // stored as the enum's ordinal.
            val product = savedStateHandle.get<Product>("BARGAIN_PRODUCT_KEY")!!.copy(
                coupon = Coupon
                    .newBuilder()
                    .setCurrency(Currency.RMB.ordinal)
                    .setPrice(config.couponPrice)
                    .build()
            )
            title.postValue(String.format(config.formatTitle, product.couponDes))
            content.postValue(
                String.format(
                    config.formatContent,
                    product.couponDes,
                    product.priceWithCouponDes
                )
            )

            // This is posted last, after title and content, and it is what enables confirm in the
            // dialog.
            productWithCoupon.postValue(product)
        }
    }
}
