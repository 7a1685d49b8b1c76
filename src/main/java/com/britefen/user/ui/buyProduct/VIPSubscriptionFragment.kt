/*
 * Hosts the VIP purchase screen. It wires click handlers for back navigation, payment method
 * choice and buying to BuyViewModel, then hands each of the view model's LiveData streams to an
 * observer object bound to this fragment. Payment runs as a loop. The buy button shows a
 * non-cancelable loading dialog and starts pay. Each payResultEvents item closes that dialog
 * before showing success, failure or a confirm prompt, and confirming that prompt opens a new
 * loading dialog and queries the trade again.
 */
package com.britefen.user.ui.buyProduct

import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import com.alipay.sdk.app.PayTask
import com.bumptech.glide.manager.f_2
import com.solveno.common.exts.collectWithLifecycle
import com.solveno.common.exts.onClick
import com.solveno.common.widget.dialog.ConfirmDialog
import com.solveno.common.widget.dialog.ResultDialog
import com.britefen.user.R
import com.britefen.user.data.model.PayMethod
import com.britefen.user.data.model.PayResultEvent
import com.britefen.user.databinding.FragmentVipSubscriptionBinding
import com.britefen.user.ui.login.LoginDialogFragment
import com.britefen.user.ui.widget.FeatureView
import dagger.hilt.android.AndroidEntryPoint
import app.buyproduct.observers.VipSubscriptionStateObserver
import app.buyproduct.observers.VipSubscriptionTextObserver
import app.buyproduct.observers.VipSubscriptionTokenObserver
import app.observer.VipSubscriptionHasCouponObserver
import app.ui.observer.VipSubscriptionPayMethodObserver
import app.ui.observer.VipSubscriptionUserObserver
import welderex.observers.BuyButtonStateObserver
import welderex.observers.HighlightObserver
import welderex.observers.ProductSelectObserver
import welderex.observers.StyleListObserver
import logging.Logger
import ui.DensityUtils

@AndroidEntryPoint
class VIPSubscriptionFragment : Hilt_VIPSubscriptionFragment() {
    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes but is cleared
     * when the fragment is removed.
     */
    private val viewModel by viewModels<BuyViewModel>()
    /**
     * Assigned in onCreateView; reading it before then throws because it is lateinit.
     */
    lateinit var binding: FragmentVipSubscriptionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        f_2.a(this, 7)
        // The callback is tied to this fragment's lifecycle, so the system back press finishes the
        // host activity with its exit transition only while this fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            requireActivity().finishAfterTransition()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVipSubscriptionBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the same action as the system back callback registered in onCreate.
        binding.backButton.onClick        {
            requireActivity().finishAfterTransition()
        }

        // Required for links in these texts to respond to taps.
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()
        binding.buyTipsText.movementMethod = LinkMovementMethod.getInstance()
        binding.contactText.movementMethod = LinkMovementMethod.getInstance()

        // Only records the choice in the view model; no payment starts here.
        binding.alipayLayout.onClick  {
            viewModel.selectPayMethod(PayMethod.Alipay)
        }
        binding.wechatLayout.onClick {
            viewModel.selectPayMethod(PayMethod.Wechat)
        }

        // Elevation is 8 dp on Android 9 (API 28) and above and 3 dp below it, converted to
        // pixels.
        ViewCompat.setElevation(
            binding.buyButton,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) DensityUtils.dpToPx(8)
            else DensityUtils.dpToPx(3)
        )
        binding.buyButton.onClick {
            // Logged-out users get the login dialog instead of a payment attempt. When the user is
            // logged in, the loading dialog goes up before pay starts and stays until the next
            // payResultEvents item arrives. A new Alipay PayTask is built from the activity on
            // every tap.
            if (viewModel.isLogin()) {
                showPayLoading(R.string.processing)
                viewModel.pay(PayTask(requireActivity()))
            } else {
                LoginDialogFragment.showDialog(childFragmentManager)
            }
        }

        viewModel.apply {
            tokenLiveData.observe(viewLifecycleOwner, VipSubscriptionTokenObserver.INSTANCE)

            hasCouponLiveData.observe(viewLifecycleOwner, VipSubscriptionHasCouponObserver(this@VIPSubscriptionFragment))

            payMethodLiveData.observe(viewLifecycleOwner, VipSubscriptionPayMethodObserver(this@VIPSubscriptionFragment))

            userLiveData.observe(viewLifecycleOwner, VipSubscriptionUserObserver(this@VIPSubscriptionFragment))

            // featureList is read directly rather than observed, so the rows are added once each
            // time the view is created.
            featureList.forEach { feature ->
                binding.featureContainer.addView(
                    FeatureView.create(requireContext(), feature)
                )
            }

            // Unlike the other observers here, ProductListObserver also receives the view model.
            productList.observe(viewLifecycleOwner,
                ProductListObserver(this@VIPSubscriptionFragment,viewModel))

            payResultEvents.collectWithLifecycle(viewLifecycleOwner) { event ->
                Logger.e("pay event $event")
                // Every event, of any kind, first closes the dialog opened by showPayLoading and
                // clears the reference. If no dialog is open, this step does nothing.
                loadingDialog?.run {
                    dismiss()
                    loadingDialog = null
                }
                when (event) {
                    // Success and failure both show a ResultDialog configured with
                    // dismissAfterMilliSeconds(true, 1000L); only the text and icon differ.
                    PayResultEvent.Success -> {
                        ResultDialog.show(childFragmentManager) {
                            dismissAfterMilliSeconds(true, 1000L)
                            setContent(R.string.pay_success_contentDescription, icon = R.drawable.ic_succeed)
                        }
                    }

                    PayResultEvent.Failed -> {
                        ResultDialog.show(childFragmentManager) {
                            dismissAfterMilliSeconds(true, 1000L)
                            setContent(R.string.pay_failed_contentDescription, icon = R.drawable.ic_error)
                        }
                    }

                    is PayResultEvent.Uncertainty.Alipay -> {
                        // The user resolves an uncertain result. Confirming shows a new loading
                        // dialog and asks the view model to query this outTradeNo; that dialog
                        // stays until the next event arrives. Cancelling clears the cached Alipay
                        // trade info for the same number.
                        showConfirmPayResultDialog(onCancel = {
                            viewModel.loginPayManager.clearAlipayPayCacheInfo(event.outTradeNo)
                        }, onConfirm = {
                            showPayLoading(R.string.query_pay_result_loading)
                            viewModel.onAlipayResult(event.outTradeNo)
                        })
                    }

                    is PayResultEvent.Uncertainty.WeChat -> {
                        // Same flow as the Alipay case, using the WeChat query and cache-clearing
                        // calls.
                        showConfirmPayResultDialog(onCancel = {
                            viewModel.loginPayManager.clearWechatTradeCacheInfo(event.outTradeNo)
                        }, onConfirm = {
                            showPayLoading(R.string.query_pay_result_loading)
                            viewModel.onWechatPayResult(event.outTradeNo)
                        })
                    }
                }
            }

            // Each remaining stream goes to an observer bound to this fragment. Registering with
            // viewLifecycleOwner removes these observers when the view is destroyed.
            navigationEventsLiveData.observe(viewLifecycleOwner, VipSubscriptionStateObserver(this@VIPSubscriptionFragment))

            buyButtonStateLiveData.observe(viewLifecycleOwner, BuyButtonStateObserver(this@VIPSubscriptionFragment))

            selectedProductIndex.observe(viewLifecycleOwner, ProductSelectObserver(this@VIPSubscriptionFragment))

            userInfoTextMutable.observe(viewLifecycleOwner, HighlightObserver(this@VIPSubscriptionFragment))

            contactUsText.observe(viewLifecycleOwner, StyleListObserver(this@VIPSubscriptionFragment))

            buyDescriptionText.observe(viewLifecycleOwner, VipSubscriptionTextObserver(this@VIPSubscriptionFragment))
        }
    }

    /**
     * Holds the open loading dialog between showPayLoading and the next pay result event; null
     * when none is showing.
     */
    private var loadingDialog: ResultDialog? = null

    /**
     * Made non-cancelable so the user cannot dismiss the loading state while a payment or query is
     * pending.
     */
    private fun showPayLoading(@StringRes resId: Int) {
        val dialog = ResultDialog()
        dialog.apply {
            showLoading(resId)
            isCancelable = false
        }
        dialog.show(childFragmentManager, "ResultDialog")
        loadingDialog = dialog
    }

    companion object {
        /**
         * Declared as a private extension inside the companion, so it is callable only from this
         * class yet still reaches the fragment's childFragmentManager.
         */
        private fun VIPSubscriptionFragment.showConfirmPayResultDialog(
            onCancel: (() -> Unit)?,
            onConfirm: () -> Unit
        ) {
            ConfirmDialog().apply {
                messageRes = R.string.unknown_pay_result_dialog_message
                message = null

                // Each button runs its callback first and then dismisses this dialog. A null
                // onCancel is skipped.
                setPositiveButton(R.string.confirm) {
                    onConfirm()
                    dismiss()
                }

                setNegativeButton(R.string.cancel) {
                    onCancel?.invoke()
                    dismiss()
                }

                // Touching outside does not close the dialog, so the buttons are the intended way
                // to leave it.
                cancelOnTouchOutside = false
            }.show(childFragmentManager, "")
        }
    }
}
