/*
 * Builds and drives the VIP subscription purchase screen: it fills the product, feature and
 * description areas from BuyViewModel and configuration, and hands each LiveData stream to an
 * observer object that takes this fragment. A buy tap starts a payment through BuyViewModel after
 * a login check. Pay results come back on payResultEvents, which close the loading spinner and
 * show a success, failure or confirm-result dialog. Back presses and the close button go through
 * showBargainDialog, which either offers a one-time bargain on the Forever product or finishes the
 * host activity with its transition. The companion helpers take the fragment explicitly and read
 * its binding and view models, so they work only after onCreateView has set binding.
 */
package com.britefen.user.ui.buyProduct

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.solveno.common.exts.collectWithLifecycle
import com.solveno.common.exts.onClick
import com.solveno.common.utils.EventObserver
import com.solveno.common.widget.dialog.ConfirmDialog
import com.solveno.common.widget.dialog.ResultDialog
import com.britefen.user.data.model.PayMethod
import com.britefen.user.data.model.PayResultEvent
import com.britefen.user.data.model.PriceCardType
import com.britefen.user.data.model.Product
import com.britefen.user.data.model.TimeType
import com.britefen.user.databinding.FragmentNewVipSubscriptionBinding
import com.britefen.user.datastore.Coupon
import com.britefen.user.datastore.User
import com.britefen.user.ui.buyProduct.bargin.BargainDialog
import com.britefen.user.ui.login.LoginDialogFragment
import com.britefen.user.ui.widget.DescriptionItemView
import com.britefen.user.ui.widget.FeatureView
import com.britefen.user.ui.widget.NewProductByTimeView
import com.britefen.user.ui.widget.ProductByTimeView
import app.data.CouponValidity
import dagger.hilt.android.AndroidEntryPoint
import hairobservers.HairObserver
import hairobservers.HairSelectionObserver
import kotlinx.coroutines.launch
import logging.Logger
import productobservers.NavigationEventObserver
import productobservers.ProductListObserver
import app.buyproduct.observers.NewVipSubscriptionStateObserver
import subscription.CouponAlignListener
import app.buyproduct.observers.EnterTimesLogObserver
import subscription.ForeverLayoutListener
import app.buyproduct.observers.NewVipSubscriptionElevationObserver
import app.buyproduct.observers.NewVipSubscriptionPayMethodObserver
import app.buyproduct.observers.NewVipSubscriptionTextObserver
import app.buyproduct.observers.NewVipSubscriptionCouponObserver
import app.buyproduct.observers.NewVipSubscriptionDescriptionObserver
import app.buyproduct.observers.NewVipSubscriptionSelectionObserver
import app.buyproduct.observers.NewVipSubscriptionUserInfoObserver
import purchase.ProductUpdate
import app.buyproduct.observers.TokenLogObserver
import ui.DensityUtils
import account.isVip

@AndroidEntryPoint
class NewVIPSubscriptionFragment : Hilt_NewVIPSubscriptionFragment() {
    /**
     * Set in onCreateView; every view access in this class and its companion helpers goes through
     * it, so none may run before the view is inflated.
     */
    lateinit var binding: FragmentNewVipSubscriptionBinding
    /**
     * The spinner dialog from showPayLoading, kept so the next pay result event can dismiss it and
     * clear the reference.
     */
    var loadingDialog: ResultDialog? = null

    /**
     * Kept so a successful payment can dismiss the bargain dialog if it is still open.
     */
    var bargainDialog: BargainDialog? = null
    /**
     * Set by startBuyButtonAnimation so that stopBuyButtonAnimation can cancel the running pulse.
     */
    var buyButtonAnimator: AnimatorSet? = null
    /**
     * Cancelled and cleared in onDestroyView so its ticks stop once the view is gone.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Fragment-scoped: the purchase state lives and dies with this fragment.
     */
    val buyViewModel: BuyViewModel by viewModels()
    /**
     * Activity-scoped, so the top bar rect and scroll progress are shared with the host activity.
     */
    val subscriptionViewModel: SubscriptionViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The optional VIP_TAG argument is copied into loginPayViewModel.sourceTag before any view
        // work. Without the argument the tag keeps its previous value.
        arguments?.getString("VIP_TAG")?.let { tag ->
            Logger.tag("NewVIPSubscriptionFragment")
            Logger.d("tag is $tag")
            buyViewModel.loginPayViewModel.sourceTag = tag
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewVipSubscriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cancel before super so no timer callback reaches the destroyed view.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resumes the activity's postponed enter transition now that this fragment has a view;
        // finishActivity plays the matching exit with finishAfterTransition.
        requireActivity().supportStartPostponedEnterTransition()
        // The callback is tied to viewLifecycleOwner, so it is removed with the view. Back is
        // routed into the bargain flow instead of popping directly.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            showBargainDialog(this@NewVIPSubscriptionFragment)
        }
        // The host activity must implement NestedScrollView.OnScrollChangeListener; any other
        // activity makes this cast throw ClassCastException.
        binding.scrollView.setOnScrollChangeListener(requireActivity() as NestedScrollView.OnScrollChangeListener)
        // The rect runs from the window's top-left corner to the screen width and the top bar's y
        // position. For example, a bar at y=96 on a 1080px-wide screen gives Rect(0, 0, 1080, 96).
        // It is published to the activity-scoped view model, and a null context gives a width of
        // 0.
        if (binding.topBar.isLaidOut && !binding.topBar.isLayoutRequested) {
            //此时布局已经完成
            val locationContent = IntArray(2)
            binding.topBar.getLocationInWindow(locationContent)

            val top = locationContent[1]
            val rect = Rect(
                0,
                0,
                context?.let { DensityUtils.screenWidth(it) } ?: 0,
                top
            )
            subscriptionViewModel.rectLiveData.value = rect
        } else {
            // If layout is not done yet, the same rect is computed on the first layout pass
            // instead.
            binding.topBar.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing itself first means the rect is published only once, not on every
                    // later relayout.
                    view.removeOnLayoutChangeListener(this)
                    val locationContent = IntArray(2)
                    view.getLocationInWindow(locationContent)

                    val top = locationContent[1]
                    val rect = Rect(
                        0,
                        0,
                        context?.let { DensityUtils.screenWidth(it) } ?: 0,
                        top
                    )
                    subscriptionViewModel.rectLiveData.value = rect
                }
            })
        }

        subscriptionViewModel.scrollProgressLiveData.observe(
            viewLifecycleOwner,
            NewVipSubscriptionElevationObserver(this, DensityUtils.dp(3))
        )

        // Description rows come from the screen-type configuration and are added full width, one
        // per item in list order.
        buyViewModel.buyConfig.getSubscriptionScreenType().descriptionItemList.forEach {
            binding.descriptionContainer.addView(
                DescriptionItemView(requireContext()).apply {
                    setupData(it)
                },
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        binding.closeButton.onClick {
            showBargainDialog(this@NewVIPSubscriptionFragment)
        }

        // LinkMovementMethod makes the link spans in these texts clickable.
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()

        binding.tipsText.movementMethod = LinkMovementMethod.getInstance()
        binding.noteText.movementMethod = LinkMovementMethod.getInstance()

        binding.alipayLayout.onClick {
            buyViewModel.selectPayMethod(PayMethod.Alipay)
        }

        binding.wechatLayout.onClick {
            buyViewModel.selectPayMethod(PayMethod.Wechat)
        }

        // Raised elevation for the buy bar: 8dp on Android P and newer, 3dp below that.
        ViewCompat.setElevation(
            binding.buyLayout,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                DensityUtils.dp(8)
            } else {
                DensityUtils.dp(3)
            }.toFloat()
        )
        // The pulse stops on the first tap. A logged-in user gets a non-cancelable spinner before
        // the payment starts; otherwise the login dialog is shown and no payment runs.
        binding.buyLayout.onClick {
            stopBuyButtonAnimation()
            if (buyViewModel.isLogin()) {
                showPayLoading(this@NewVIPSubscriptionFragment, 2131820901)
                buyViewModel.pay(PayTask(requireActivity()))
            } else {
                LoginDialogFragment.showDialog(childFragmentManager)
            }
        }

        // All observers are registered on viewLifecycleOwner, so they detach when the view is
        // destroyed and are added again for a new view.
        buyViewModel.vipStatusLiveData.observe(
            viewLifecycleOwner,
            EnterTimesLogObserver.INSTANCE
        )

        buyViewModel.couponConfigLiveData.observe(viewLifecycleOwner, HairSelectionObserver(this))

        buyViewModel.productUpdates.observe(viewLifecycleOwner, EventObserver { update ->
            if (update is ProductUpdate.Updated) {
                // Spacer views are plain Views and are filtered out here, so update.index is
                // counted among the product cards in list order.
                // The cards are of the screen's one price card type.
                when (val card = binding.productList.children.filter { it is NewProductByTimeView || it is ProductByTimeView }.toList()[update.index]) {
                    is NewProductByTimeView -> card.setupData(update.product)
                    is ProductByTimeView -> card.setupData(update.product)
                }
                // After updating, re-calculate the button state
                buyViewModel.updateBuyButtonState()
            }
        })

        buyViewModel.tokenLiveData.observe(viewLifecycleOwner, TokenLogObserver.INSTANCE)

        buyViewModel.couponLiveData.observe(viewLifecycleOwner, NewVipSubscriptionCouponObserver(this))

        buyViewModel.payMethodLiveData.observe(viewLifecycleOwner, NewVipSubscriptionPayMethodObserver(this))

        buyViewModel.userLiveData.observe(viewLifecycleOwner, HairObserver(this))

        // Feature views are added once per view creation, one for each entry in featureList.
        buyViewModel.featureList.forEach {
            binding.featureContainer.addView(FeatureView.create(requireContext(), it))
        }

        buyViewModel.productList.observe(viewLifecycleOwner, ProductListObserver(this))

        // Every pay event first dismisses any open spinner, so the result dialog replaces it.
        // Events not matched below only close the spinner.
        buyViewModel.payResultEvents.collectWithLifecycle(viewLifecycleOwner) { event ->
            Logger.info("pay event $event")
            loadingDialog?.let {
                it.dismiss()
                loadingDialog = null
            }
            when (event) {
                is PayResultEvent.Failed -> {
                    ResultDialog.show(childFragmentManager) {
                        // Failed and Success both show a result dialog that closes itself after
                        // 1000 ms.
                        setAutoDismiss(true, 1000)
                        setContent(
                            2131820900,
                            iconRes = 2131230971
                        )
                    }
                }

                is PayResultEvent.Success -> {
                    ResultDialog.show(childFragmentManager) {
                        setAutoDismiss(true, 1000)
                        setContent(
                            2131820902,
                            iconRes = 2131230961
                        )
                        // This runs while the success dialog is configured, so a bargain dialog
                        // left open is closed along with the payment.
                        bargainDialog?.let {
                            it.dismiss()
                            bargainDialog = null
                        }
                    }
                }

                is PayResultEvent.Uncertainty.Alipay -> {
                    // For an uncertain Alipay result the user chooses: the negative button drops
                    // the cached trade for outTradeNo, and the positive button shows a spinner and
                    // queries that trade again.
                    showConfirmPayResultDialog(
                        this@NewVIPSubscriptionFragment,
                        {
                            buyViewModel.loginPayViewModel.clearAlipayPayCacheInfo(event.outTradeNo)
                        },
                        {
                            showPayLoading(this@NewVIPSubscriptionFragment, 2131820924)
                            buyViewModel.checkAlipayResult(event.outTradeNo)
                        }
                    )
                }
                is PayResultEvent.Uncertainty.WeChat -> {
                    // Same choice as for Alipay, using the WeChat trade cache and the WeChat
                    // result query.
                    showConfirmPayResultDialog(
                        this@NewVIPSubscriptionFragment,
                        {
                            buyViewModel.loginPayViewModel.clearWechatTradeCacheInfo(event.outTradeNo)
                        },
                        {
                            showPayLoading(this@NewVIPSubscriptionFragment, 2131820924)
                            buyViewModel.checkWechatPayResult(
                                event.outTradeNo
                            )
                        }
                    )
                }
                else -> {}
            }
        }

        buyViewModel.navigationEventsLiveData.observe(viewLifecycleOwner, NavigationEventObserver(this))

        buyViewModel.buyButtonStateLiveData.observe(
            viewLifecycleOwner,
            NewVipSubscriptionStateObserver(this)
        )

        buyViewModel.selectedProductIndexLiveData.observe(viewLifecycleOwner, NewVipSubscriptionSelectionObserver(this))

        buyViewModel.userInfoTextLiveData.observe(viewLifecycleOwner, NewVipSubscriptionUserInfoObserver(this))

        buyViewModel.contactUsTextLiveData.observe(viewLifecycleOwner, NewVipSubscriptionTextObserver(this))

        buyViewModel.buyDescriptionTextLiveData.observe(viewLifecycleOwner, NewVipSubscriptionDescriptionObserver(this))
    }

    fun stopBuyButtonAnimation() {
        // A no-op when the screen type has no animated buy button.
        if (!buyViewModel.buyConfig.getSubscriptionScreenType().animatedBuyButton) {
            return
        }
        // Cancelling leaves the button at whatever scale the pulse had reached, so both scales are
        // reset to 1.
        buyButtonAnimator?.cancel()
        binding.buyButton.scaleX = 1f
        binding.buyButton.scaleY = 1f
    }

    /**
     * Pulses the buy button between scale 1 and 1.05 on both axes. It grows for 1000 ms, shrinks
     * for 1000 ms, and repeats until it is cancelled.
     */
    fun startBuyButtonAnimation() {
        if (!buyViewModel.buyConfig.getSubscriptionScreenType().animatedBuyButton) {
            return
        }
        // 创建缩放动画
        val scaleX = ObjectAnimator.ofFloat(
            binding.buyButton,
            "scaleX",
            1f,
            1.05f
        ).apply {
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }

        val scaleY = ObjectAnimator.ofFloat(
            binding.buyButton,
            "scaleY",
            1f,
            1.05f
        ).apply {
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }

        // 创建动画集合
        val animatorSet = AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            // The set's duration overrides each child animator's duration, so both axes stay in
            // step.
            duration = 1000
        }
        animatorSet.start()
        buyButtonAnimator = animatorSet
    }

    /**
     * A changed coupon: the Forever product carries it while it is valid (its card and the buy
     * button follow through productUpdates), and the coupon hint is shown or hidden again. With no
     * product selected yet the list is not built, and BuyViewModel attaches the coupon itself.
     */
    fun updatePrice(product: Product?, coupon: Coupon) {
        // The coupon hint is refreshed before the null check, so it updates even when no product
        // is selected.
        updateCouponViews(buyViewModel.userLiveData.value, coupon)
        if (product == null) return
        buyViewModel.updateCouponForForeverProduct(if (CouponValidity.isValid(coupon)) coupon else null)
    }

    fun updateCouponViews(user: User?, couponTemp: Coupon?) {
        // The hint and its arrow are shown together, and only for a user who is null or not VIP
        // and who holds a valid coupon. A VIP user, a missing coupon or an invalid coupon hides
        // both.
        if ((user == null || user.isVip().not()) && couponTemp != null) {
            binding.couponDescriptionContainer.visibility = if (CouponValidity.isValid(couponTemp)) View.VISIBLE else View.GONE
            binding.couponArrow.visibility = if (CouponValidity.isValid(couponTemp)) View.VISIBLE else View.GONE
        } else {
            binding.couponDescriptionContainer.visibility = View.GONE
            binding.couponArrow.visibility = View.GONE
        }
    }

    companion object {
        @JvmStatic
        fun alignCouponToView(fragment: NewVIPSubscriptionFragment, view: View) {
            // Once the container is laid out, it is placed at the card's left edge and the arrow
            // at the card's centre. For example, a card with left 300 and width 200 puts the
            // container margin at 300 and the arrow margin at 400. Both values are in the card's
            // parent's coordinates. Before layout, a CouponAlignListener for the same card is
            // added to the container.
            if (fragment.binding.couponDescriptionContainer.isLaidOut && !fragment.binding.couponDescriptionContainer.isLayoutRequested) {
                fragment.binding.couponDescriptionContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.marginStart = (view.left)
                }

                fragment.binding.couponArrow.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.marginStart = (view.left + view.width / 2)
                }
            } else {
                fragment.binding.couponDescriptionContainer.addOnLayoutChangeListener(CouponAlignListener(fragment, view))
            }
        }

        @JvmStatic
        fun setupProductViews(fragment: NewVIPSubscriptionFragment, products: List<Product>) {
            // Rebuilds the whole row, so calling it again replaces the old cards instead of adding
            // more.
            fragment.binding.productList.removeAllViews()
            // weight of the spacers around the product cards, each card takes weight 1
            val weight2 = (3 - products.size) * 1.0f / (products.size + 1)
            // A single card style is read from the screen type and used for every product, and a
            // tap on any card goes to onProductSelected.
            val priceCardType = fragment.buyViewModel.buyConfig.getSubscriptionScreenType().priceCardType
            products.forEach { product ->
                val view = when (priceCardType) {
                    PriceCardType.New -> {
                        NewProductByTimeView(fragment.requireContext()).apply {
                            setupData(product)
                            clickListener = {
                                fragment.buyViewModel.onProductSelected(it)
                            }
                        }
                    }

                    PriceCardType.Old -> {
                        ProductByTimeView.create(fragment.requireContext(), product) {
                            fragment.buyViewModel.onProductSelected(it)
                        }
                    }
                }
                // Only the Forever card anchors the coupon hint. It is aligned now if already laid
                // out; otherwise a ForeverLayoutListener is added to the card.
                when (product.timeType) {
                    TimeType.Forever -> {
                        if (view.isLaidOut && !view.isLayoutRequested) {
                            alignCouponToView(fragment, view)
                        } else {
                            view.addOnLayoutChangeListener(ForeverLayoutListener(fragment))
                        }
                    }

                    else -> {

                    }
                }

                // Cards are 0 wide with weight 1, so the LinearLayout splits the width by weight.
                val layoutParams = LinearLayoutCompat.LayoutParams(0, LinearLayoutCompat.LayoutParams.WRAP_CONTENT, 1.0f)
                // Each card is preceded by a spacer 1px tall, which keeps the card count from the
                // view index as the productUpdates handler expects.
                fragment.binding.productList.addView(View(fragment.context), LinearLayoutCompat.LayoutParams(0, 1, weight2))
                fragment.binding.productList.addView(view, layoutParams)
            }
            // A trailing spacer closes the row, giving products.size + 1 spacers in all.
            fragment.binding.productList.addView(View(fragment.context), LinearLayoutCompat.LayoutParams(0, 1, weight2))
        }

        @JvmStatic
        fun showBargainDialog(fragment: NewVIPSubscriptionFragment) {
            // With no Forever product the elvis branch finishes the activity at once and no dialog
            // is shown.
            val product = fragment.buyViewModel.foreverProduct
            product?.let { foreverProduct ->
                fragment.lifecycleScope.launch {
                    // The activity finishes without a bargain when the user is VIP, when the
                    // dialog was already shown, or when vipStatusLiveData's value (0 when unset)
                    // is below bargain.enterTimes. For example, a value of 2 against an enterTimes
                    // of 3 finishes the activity.
                    if (fragment.buyViewModel.userLiveData.value?.isVip() == true ||
                        fragment.buyViewModel.hasShowBargainDialog() ||
                        (fragment.buyViewModel.vipStatusLiveData.value ?: 0) < fragment.buyViewModel.subscriptionConfig.bargain.enterTimes
                    ) {
                        finishActivity(fragment)
                        return@launch
                    }
                    val bargainConfig = fragment.buyViewModel.subscriptionConfig.bargain
                    val dialog = BargainDialog()
                    // Closing records that the dialog was shown, so later back presses go straight
                    // to finishing.
                    dialog.onCloseListener = {
                        fragment.buyViewModel.setHasShowBargainDialog(true)
                        finishActivity(fragment)
                    }
                    // The dialog supplies its own product and pay method. The payment uses the
                    // dialog's activity for the PayTask, and a login check runs first, as with the
                    // main buy button.
                    dialog.onConfirmListener = { product, payMethod ->
                        if (fragment.buyViewModel.isLogin()) {
                            showPayLoading(fragment, 2131820901)
                            fragment.buyViewModel.payProduct(PayTask(dialog.requireActivity()), product, payMethod)
                        } else {
                            LoginDialogFragment.showDialog(fragment.childFragmentManager)
                        }
                    }
                    // The dialog receives the Forever product and the bargain configuration
                    // through its arguments.
                    dialog.arguments = Bundle().apply {
                        putSerializable("BARGAIN_PRODUCT_KEY", foreverProduct)
                        putParcelable("BARGAIN_CONFIGURE_KEY", bargainConfig)
                    }
                    dialog.show(fragment.childFragmentManager, "BargainDialog")
                    // Stored so a successful payment can dismiss this dialog.
                    fragment.bargainDialog = dialog
                }
            } ?: finishActivity(fragment)
        }

        @JvmStatic
        fun finishActivity(fragment: NewVIPSubscriptionFragment) {
            // finishAfterTransition plays the exit transition before the activity closes.
            fragment.requireActivity().finishAfterTransition()
        }

        @JvmStatic
        fun showPayLoading(fragment: NewVIPSubscriptionFragment, @StringRes msg: Int) {
            // Non-cancelable, so the user cannot close the spinner while a payment or query is
            // running. It stays open until the next pay event dismisses it through loadingDialog.
            val dialog = ResultDialog()
            dialog.setContentAndSpin(msg)
            dialog.isCancelable = false
            dialog.show(fragment.childFragmentManager, "ResultDialog")
            fragment.loadingDialog = dialog
        }

        @JvmStatic
        fun showConfirmPayResultDialog(
            fragment: NewVIPSubscriptionFragment,
            onNegativeClick: (() -> Unit)?,
            onPositiveClick: () -> Unit
        ) {
            // Touching outside does not close the dialog, so the user must choose a button. Each
            // button runs its callback and then dismisses the dialog, and a null onNegativeClick
            // only dismisses it.
            ConfirmDialog().apply {
                messageRes = 2131820700
                message = null
                positiveTextRes = 2131820899
                this.onPositiveClick = {
                    onPositiveClick()
                    dismiss()
                }
                setNegativeButton(2131820886) {
                    onNegativeClick?.invoke()
                    dismiss()
                }
                cancelOnTouchOutside = false
            }.show(fragment.childFragmentManager, "")
        }
    }
}
