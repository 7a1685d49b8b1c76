/*
 * Backs a product purchase screen. On creation a coroutine loads the subscription config and
 * product list, starts the validity period of a saved coupon that was never activated, attaches a
 * still-valid coupon to the Forever product, and publishes the list with index 0 selected.
 * Selection is held as an index, which is mapped to a product and then combined with the current
 * user to build the buy-button state. Payment, login and their results go through LoginPayManager,
 * and clickable text spans report taps as UiEvent values on a LiveEvent. The list is posted before
 * the index because selectedProductLiveData reads productList.value with a non-null assertion.
 */
package com.britefen.user.ui.buyProduct

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.alipay.sdk.app.PayTask
import com.solveno.common.utils.LiveEvent
import com.solveno.common.utils.ResourceHandler
import com.britefen.user.R
import com.britefen.user.data.model.BuyConfig
import com.britefen.user.data.model.CouponConfig
import com.britefen.user.data.model.PayMethod
import com.britefen.user.data.model.Product
import com.britefen.user.data.model.SubscriptionConfig
import com.britefen.user.data.model.TimeType
import com.britefen.user.data.prefs.CouponPreference
import com.britefen.user.data.prefs.UserPreference
import com.britefen.user.datastore.Coupon
import com.britefen.user.datastore.User
import com.britefen.user.ui.login.LoginPayManager
import purchase.ClickableLinkSpan
import purchase.ProductUpdate
import app.buyproduct.observers.VipPriceState
import app.data.CouponValidity
import app.util2.ValueHolder
import account.isVip
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.DateFormat
import java.util.Date
import javax.inject.Inject

@HiltViewModel
class BuyViewModel @Inject constructor(
  private val resourceHandler: ResourceHandler,
  private val userPreference: UserPreference,
  val buyConfig: BuyConfig,
  private val couponPreference: CouponPreference,
  val loginPayViewModel: LoginPayManager,
) : ViewModel() {

  /**
   * Assigned only inside the init coroutine, so reading it before that coroutine gets this far
   * throws UninitializedPropertyAccessException.
   */
  lateinit var subscriptionConfig: SubscriptionConfig
  /**
   * Keeps the Forever product as the list held it before any coupon copy; set to null again when
   * bargaining is disabled.
   */
  var foreverProduct: Product? = null

  private val _productUpdates = MutableLiveData<ValueHolder<ProductUpdate>>()
  val productUpdates = _productUpdates

  val couponLiveData = couponPreference.coupons.asLiveData()

  val featureList = buyConfig.featureData

  val payMethodLiveData = MutableLiveData(PayMethod.Wechat)

  val vipStatusLiveData: LiveData<Int> =
    userPreference.observeLevel().asLiveData()

  private val _navigationEvents = LiveEvent<UiEvent>()
  val navigationEventsLiveData: LiveEvent<UiEvent> = _navigationEvents

  val productList = MutableLiveData<MutableList<Product>>()

  private val selectedProductIndexMutable = MutableLiveData<Int>()
  val selectedProductIndexLiveData = selectedProductIndexMutable

  /**
   * Each new index is looked up in the list's current value, so in-place list edits show up only
   * after an index is posted again.
   */
  val selectedProductLiveData: LiveData<Product> =
    selectedProductIndexLiveData.map { index ->
      productList.value!![index]
    }

  val hasCouponLiveData = selectedProductLiveData.map { product ->
    product.coupon != null
  }

  val tokenLiveData = loginPayViewModel.tokenLiveData

  val userLiveData = loginPayViewModel.userLiveData

  val payResultEvents = loginPayViewModel.payResultEvent
  val loginResultEvents = loginPayViewModel.loginResultEvent

  /**
   * switchMap drops the previous user's inner mapping, so the state is rebuilt whenever either the
   * user or the selected product changes.
   */
  val buyButtonStateLiveData: LiveData<VipPriceState> =
    loginPayViewModel.userLiveData.switchMap { user ->
      selectedProductLiveData.map { selectedProduct ->
        if (user.isVip()) VipPriceState.AlreadyBoughtState(
          resourceHandler.getFormattedString(
            R.string.vip_expired_time_description,
            if (user.expirationTime == -1L) "永久" else DateFormat.getDateInstance()
              .format(Date(user.expirationTime))
          )
        )
        else {
          // For non-VIP users the old price is shown only when the selected product carries a
          // coupon.
          VipPriceState.PriceLoadedState(
            price = resourceHandler.getFormattedString(
              R.string.now_price,
              selectedProduct.priceWithCouponDes
            ),
            oldPrice = resourceHandler.getFormattedString(
              R.string.old_price,
              selectedProduct.oldPriceDes
            ).let { oldPrice ->
              SpannableString(oldPrice).apply {
                // The strikethrough covers the whole formatted old-price string, from 0 to its
                // length.
                setSpan(StrikethroughSpan(), 0, oldPrice.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
              }
            },
            visible = selectedProduct.coupon != null
          )
        }
      }
    }

  private val userInfoTextMutable = MutableLiveData<SpannableString>()

  //用户信息
  val userInfoTextLiveData: LiveData<SpannableString> = userInfoTextMutable

  //联系我们
  val contactUsTextLiveData = liveData(Dispatchers.Default) {
    // The builder runs on Dispatchers.Default and emits once, when the LiveData first becomes
    // active.
    emit(
      createLinkText(
        R.string.contact_section_text,
        R.string.user_contact_us_text
      ) {
        viewModelScope.launch {
          _navigationEvents.postValue(UiEvent.ClickEvent.ContactUsClick)
        }
      }
    )
  }

  private val couponConfigMutable = MutableLiveData<CouponConfig>()

  //免费商品数据
  val couponConfigLiveData = couponConfigMutable

  //查看说明
  val buyDescriptionTextLiveData =
    liveData(context = viewModelScope.coroutineContext) {
      // The whole description string is one clickable region that posts BuyDescriptionClick.
      SpannableString(resourceHandler.getString(R.string.buy_description)).apply {
        val clickSpan = object : ClickableSpan() {
          override fun onClick(widget: View) {
            viewModelScope.launch(Dispatchers.Default) {
              _navigationEvents.postValue(UiEvent.ClickEvent.BuyDescriptionClick)
            }
          }
        }
        setSpan(clickSpan, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
      }.apply {
        emit(this)
      }
    }

  init {
    viewModelScope.launch(Dispatchers.Default) {
      subscriptionConfig = buyConfig.getSubscriptionConfig()
      val couponConfig = subscriptionConfig.coupon

      // A coupon that was never activated starts its validity period now
      val savedCoupon = couponPreference.coupons.first()
      // A validTime of 0 marks a coupon that was never activated; for example, with a config
      // validTime of 86400000 ms it gets an expiry one day from now, and update returns the stored
      // coupon.
      val coupon = if (savedCoupon != null && savedCoupon.validTime == 0L) {
        val newValidTime = System.currentTimeMillis() + couponConfig.validTime
        couponPreference.update(newValidTime, couponConfig.price)
      } else {
        savedCoupon
      }

      // A null product list is treated as empty, so the screen gets an empty list rather than
      // failing.
      val productList = buyConfig.getProductList().orEmpty()

      val copyProductList = productList.map { product ->
        if (product.timeType == TimeType.Forever)
          foreverProduct = product
        // Only the Forever product gets the coupon, and only if CouponValidity accepts it; all
        // other products pass through unchanged.
        if (product.timeType == TimeType.Forever && coupon != null && CouponValidity.isValid(
            coupon
          )
        )
          product.copy(coupon = coupon)
        else
          product
      }

      couponConfigMutable.postValue(couponConfig)
      this@BuyViewModel.productList.postValue(copyProductList.toMutableList())
      // Selecting index 0 after posting the list makes the first product the default selection.
      selectedProductIndexMutable.postValue(0)

      // Only the foreverProduct reference is cleared; the Forever product and any coupon copy stay
      // in the published list.
      if (subscriptionConfig.bargain.isEnable.not())
        foreverProduct = null

      withContext(Dispatchers.IO) {
        userPreference.increaseEnterVIPScreenTimes()
      }
    }
  }

  suspend fun hasShowBargainDialog(): Boolean {
    // Returns the first logged-in value from preferences and treats null as false.
    return userPreference.observeIsLoggedIn().first() ?: false
  }

  fun onProductSelected(model: Product): Job {
    return viewModelScope.launch(Dispatchers.Default) {
      val list = productList.value
      if (list != null) {
        // indexOf compares by equals, so a product that is not in the current list leaves the
        // selection unchanged.
        val index = list.indexOf(model)
        if (index != -1) {
          selectedProductIndexMutable.postValue(index)
        }
      }
    }
  }

  fun onUserModelChanged(user: User): Job {
    return viewModelScope.launch(Dispatchers.Default) {
      // Logged-in users see their nickname as plain text; everyone else gets a login link that
      // posts UserChanged when tapped.
      val userInfoStr = if (loginPayViewModel.isLogin())
        SpannableString.valueOf(
          resourceHandler.getFormattedString(
            R.string.user_name_text,
            user.nickName
          )
        ) else createLinkText(
        R.string.login_hint_text,
        R.string.user_login_text
      ) {
        viewModelScope.launch {
          _navigationEvents.postValue(UiEvent.ClickEvent.UserChanged)
        }
      }

      userInfoTextMutable.postValue(userInfoStr)
    }
  }

  fun pay(aliPay: PayTask) {
    // Does nothing if either the product or the pay method has no value yet.
    val product = selectedProductLiveData.value ?: return
    val payMethod = payMethodLiveData.value ?: return
    payProduct(aliPay, product, payMethod)
  }

  fun payProduct(aliPay: PayTask, product: Product, payMethod: PayMethod) {
    // Pay methods other than Wechat and Alipay fall through without any action.
    when (payMethod) {
      PayMethod.Wechat -> {
        loginPayViewModel.wechatPay(product)
      }
      PayMethod.Alipay -> {
        loginPayViewModel.alipay(aliPay, product)
      }
      else -> {}
    }
  }

  fun checkAlipayResult(result: String?) {
    loginPayViewModel.checkAlipayResult(result)
  }

  fun checkWechatPayResult(outTradeNo: String) {
    loginPayViewModel.checkWechatPayResult(outTradeNo)
  }

  fun isLogin(): Boolean {
    return loginPayViewModel.isLogin()
  }

  fun selectPayMethod(payMethod: PayMethod) {
    payMethodLiveData.postValue(payMethod)
  }

  fun updateCouponForForeverProduct(coupon: Coupon?) {
    viewModelScope.launch {
      // The list is changed in place and is not posted again, so observers learn of the change
      // only through _productUpdates.
      val productList = productList.value ?: return@launch

      //找出freeProduct替换掉
      productList.firstOrNull { product -> product.timeType == TimeType.Forever }
        ?.let { highProduct ->
          productList.indexOf(highProduct)
            .let { highProductIndex ->
              if (highProductIndex == -1) return@launch
              else {
                // Replaces the Forever product with a copy carrying the given coupon; passing null
                // removes the coupon.
                productList[highProductIndex] =
                  highProduct.copy(coupon = coupon)
                _productUpdates.postValue(
                  ValueHolder(
                    ProductUpdate.Updated(
                      highProductIndex,
                      productList[highProductIndex],
                    )
                  )
                )
              }
            }
        }
    }
  }

  fun setHasShowBargainDialog(value: Boolean) {
    viewModelScope.launch {
      userPreference.setHasShowBargainDialog(value)
    }
  }

  fun updateBuyButtonState() {
    viewModelScope.launch {
      // Posting the same index again makes the map chain re-read the list, which refreshes
      // selectedProductLiveData and the buy-button state after in-place edits.
      selectedProductIndexMutable.value?.let { currentIndex ->
        selectedProductIndexMutable.postValue(currentIndex)
      }
    }
  }

  /**
   * Click events reported to the screen through navigationEventsLiveData.
   */
  sealed class UiEvent {
    sealed class ClickEvent : UiEvent() {
      object ContactUsClick : ClickEvent()

      object BuyDescriptionClick : ClickEvent()

      object UserChanged : UiEvent()
    }
  }

  private fun createLinkText(
    @StringRes textRes: Int,
    @StringRes actionTextRes: Int,
    onClick: () -> Unit
  ): SpannableString {
    // Builds text followed by a link; for example, with text "A" and action "B" it gives "AB" and
    // makes "B", range 1 to 2, clickable.
    val actionText =
      resourceHandler.getString(actionTextRes)
    val str =
      resourceHandler.getString(textRes) +
        actionText

    val spannableString = SpannableString(str)

    // indexOf finds the first match, so if the leading text already contains the action text, the
    // span starts at that earlier point and runs to the end.
    val start = str.indexOf(actionText)

    spannableString.setSpan(
      ClickableLinkSpan(onClick),
      start, str.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )

    return spannableString
  }
}
