/*
 * Bottom-sheet purchase screen where the user picks Alipay or WeChat, confirms the purchase and
 * sees the login and payment outcomes. Hilt supplies the BuyViewModel. onViewCreated binds its
 * LiveData to observer objects that fill the view, collects the login and pay event flows, and
 * wires the clicks. Only one loading dialog is tracked: showPayLoading stores it in resultDialog,
 * and each login or pay event dismisses and clears it before reacting. For an uncertain payment,
 * the user is asked to confirm, and the order's outTradeNo is then handed back to the view model.
 */
package com.britefen.user.ui.buyProduct

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import com.alipay.sdk.app.PayTask
import com.solveno.common.exts.collectWithLifecycle
import com.solveno.common.exts.setClickListener
import com.solveno.common.widget.dialog.ConfirmDialog
import com.solveno.common.widget.dialog.ResultDialog
import com.britefen.user.R
import com.britefen.user.data.model.LoginEvent
import com.britefen.user.data.model.PayMethod
import com.britefen.user.data.model.PayResultEvent
import com.britefen.user.databinding.FragmentBuyProductDialogStyleBinding
import com.britefen.user.ui.login.LoginDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.buyproduct.observers.BuyDialogPayMethodObserver
import app.buyproduct.observers.BuyDialogTextEObserver
import app.buyproduct.observers.BuyDialogTextFObserver
import app.buyproduct.observers.BuyDialogTextHObserver
import app.buyproduct.observers.BuyDialogUserObserver
import app.nav.NavObserver
import app.nav.SelectedProductObserver
import logging.Logger
import dagger.hilt.android.AndroidEntryPoint
import ui.showFragmentToast
import app.util2.BottomSheetShowListener

@AndroidEntryPoint
class BuyDialogFragment1 : Hilt_BuyDialogFragment1() {

    /**
     * Scoped to this fragment through viewModels, so it outlives view recreation and configuration
     * changes with the fragment.
     */
    private val viewModel by viewModels<BuyViewModel>()

    /**
     * Loading dialog currently on screen, if any; only showPayLoading sets it and the event
     * collectors below clear it.
     */
    private var resultDialog: ResultDialog? = null

    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentBuyProductDialogStyleBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return FragmentBuyProductDialogStyleBinding.inflate(inflater, container, false)
            .also {
                this.binding = it
            }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.let { it.setOnShowListener(BottomSheetShowListener(it)) }
        // Bound to viewLifecycleOwner so these observers stop when the view is destroyed rather
        // than when the fragment is.
        viewModel.payMethodLiveData.observe(viewLifecycleOwner, BuyDialogPayMethodObserver(this))
        viewModel.userInfoTextMutable.observe(viewLifecycleOwner, BuyDialogTextHObserver(this))
        viewModel.contactUsText.observe(viewLifecycleOwner, BuyDialogTextFObserver(this))
        viewModel.buyDescriptionText.observe(viewLifecycleOwner, BuyDialogTextEObserver(this))
        viewModel.selectedProductLiveData.observe(viewLifecycleOwner, SelectedProductObserver(this, 1))
        viewModel.userLiveData.observe(viewLifecycleOwner, BuyDialogUserObserver(this))
        viewModel.loginResultEvents.collectWithLifecycle(
            viewLifecycleOwner
        ) {
            Logger.e("login result $it")
            // Closes the spinner from showPayLoading first, so every login result ends it before
            // the toast appears.
            resultDialog?.dismiss()
            resultDialog = null
            when (it) {
                is LoginEvent.LoginSuccess -> {
                    showFragmentToast(R.string.login_success)
                }

                is LoginEvent.LoginFailed -> {
                    showFragmentToast(R.string.login_failed)
                }
            }
        }
        viewModel.payResultEvents.collectWithLifecycle(viewLifecycleOwner) {
            Logger.e("pay event $it")
            // Same cleanup as for login: the spinner goes away on every pay event, including a
            // null one.
            resultDialog?.dismiss()
            resultDialog = null
            when (it) {
                PayResultEvent.Success -> {
                    ResultDialog.show(childFragmentManager) {
                        setContent(R.string.pay_success, iconRes = R.drawable.ic_done)
                        dismissAfter(true, 1000)
                        // Closes the whole buy dialog once the success dialog goes away
                        onDismiss = {
                            this@BuyDialogFragment1.dismiss()
                        }
                    }
                }

                // The failure dialog does not dismiss this fragment, so the sheet stays open for
                // another attempt.
                PayResultEvent.Failed -> {
                    ResultDialog.show(childFragmentManager) {
                        dismissAfter(true, 1000)
                        setContent(R.string.pay_failed, iconRes = R.drawable.ic_close)
                    }
                }

                is PayResultEvent.Uncertainty.Alipay -> {
                    showConfirmPayResultDialog(onConfirm = {
                        showPayLoading()
                        viewModel.onAlipayResult(it.outTradeNo)
                    })
                }

                is PayResultEvent.Uncertainty.WeChat -> {
                    showConfirmPayResultDialog(onConfirm = {
                        showPayLoading()
                        viewModel.onWechatPayResult(it.outTradeNo)
                    })
                }

                // Nothing is shown for null, but the loading dialog has already been dismissed.
                null -> {}
            }
        }
        viewModel.navigationEventsLiveData.observe(
            viewLifecycleOwner, NavObserver(this, 1)
        )
        binding.apply {
            // LinkMovementMethod makes link spans in these texts respond to taps.
            userInfo.movementMethod = LinkMovementMethod.getInstance()
            buyDescription.movementMethod = LinkMovementMethod.getInstance()
            contactUs.movementMethod = LinkMovementMethod.getInstance()
            aliPay.setClickListener {
                viewModel.selectPayMethod(PayMethod.Alipay)
            }
            wechat.setClickListener {
                viewModel.selectPayMethod(PayMethod.Wechat)
            }
            confirm.setClickListener {
                // A logged-in user gets the processing spinner and the pay call with a PayTask
                // built on the host activity; otherwise only the login dialog opens and no payment
                // starts.
                if (viewModel.isLogin()) {
                    showPayLoading(R.string.is_processing_order)
                    viewModel.pay(PayTask(requireActivity()))
                } else {
                    LoginDialogFragment.showDialog(childFragmentManager)
                }
            }
        }

    }

    /**
     * Both buttons run their callback before dismissing; onCancel defaults to null, so cancel then
     * just closes the dialog. Outside touches do not cancel it.
     */
    private fun showConfirmPayResultDialog(onConfirm: () -> Unit, onCancel: (() -> Unit)? = null) {
        val dialog = ConfirmDialog()
        dialog.apply {
            messageRes = R.string.please_confirm_pay_result
            message = null
            positiveTextRes = R.string.confirm
            onPositiveClick = {
                onConfirm()
                dismiss()
            }
            setNegativeButton(R.string.cancel) {
                onCancel?.invoke()
                dismiss()
            }
            cancelOnTouchOutside = false
        }
        dialog.show(childFragmentManager, "")
    }

    /**
     * The default message is pay_loading, while the confirm button passes is_processing_order.
     * setCancelable(false) blocks back presses, so the dialog stays until code dismisses it. The
     * new dialog overwrites resultDialog without closing any earlier one.
     */
    private fun showPayLoading(@StringRes loading: Int = R.string.pay_loading) {
        val dialog = ResultDialog().apply {
            setLoading(loading)
            setCancelable(false)
        }
        dialog.show(childFragmentManager, "ResultDialog")
        resultDialog = dialog
    }

    companion object {
        const val defaultIndex = 0
    }
}
