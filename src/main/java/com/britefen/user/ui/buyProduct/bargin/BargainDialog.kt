/*
 * Shows a bargain offer in a dialog and lets the user pick Wechat or Alipay before confirming. All
 * offer data comes from BargainViewModel: its text LiveData fill the views, and tapping a payment
 * row writes payMethod, which is observed back as selectedPayMethod to swap the two radio icons.
 * Confirm hands the discounted product and the chosen method to onConfirmListener, and close runs
 * onCloseListener and then dismisses. The caller must set both listeners as plain properties after
 * creating the dialog.
 */
package com.britefen.user.ui.buyProduct.bargin

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.solveno.common.exts.onClick
import com.britefen.user.R
import com.britefen.user.data.model.PayMethod
import com.britefen.user.data.model.Product
import com.britefen.user.databinding.DialogFragmentBargainBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BargainDialog :
    Hilt_BargainDialog() {
    private lateinit var binding: DialogFragmentBargainBinding
    var onConfirmListener: ((Product, PayMethod) -> Unit)? = null
    var onCloseListener: (() -> Unit)? = null
    private val viewModel: BargainViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The full_screen_dialog theme styles the dialog, and taps outside it are ignored.
        val dialog = Dialog(requireContext(), R.style.full_screen_dialog)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_fragment_bargain, container, false)
        binding = DialogFragmentBargainBinding.bind(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        // The window is stretched to full width with content height once it exists.
        // setCancelable(false) also blocks the back key, so ivClose is the only way to dismiss.
        if (dialog != null) {
            dialog?.window?.apply {
                val width = ViewGroup.LayoutParams.MATCH_PARENT
                val height = ViewGroup.LayoutParams.WRAP_CONTENT
                setLayout(width, height)
            }
            dialog?.setCancelable(false)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Confirm does nothing until the view model's init coroutine has posted productWithCoupon.
        // It also leaves the dialog open, so the listener decides when to dismiss.
        binding.clConfirm.onClick {
            if (viewModel.productWithCoupon.value != null && viewModel.payMethod.value != null) {
                onConfirmListener?.invoke(
                    viewModel.productWithCoupon.value!!,
                    viewModel.payMethod.value!!
                )
            }
        }
        binding.ivClose.onClick {
            onCloseListener?.invoke()
            dismiss()
        }
        // postValue delivers on the main thread, so the icons change on the next main-loop pass
        // rather than inside the click.
        binding.clAlipay.onClick { viewModel.payMethod.postValue(PayMethod.Alipay) }
        binding.clWechat.onClick { viewModel.payMethod.postValue(PayMethod.Wechat) }

        viewModel.title.observe(viewLifecycleOwner) { binding.title.text = it }
        viewModel.content.observe(viewLifecycleOwner) { binding.tvCouponDescription.text = it }
        viewModel.couponDescription.observe(viewLifecycleOwner) { binding.tvCoupon.text = it }
        viewModel.priceDescription.observe(viewLifecycleOwner) { binding.tvPrice.text = it }
        // selectedPayMethod is the same LiveData as payMethod and starts at Wechat, so the Wechat
        // icon shows as selected before any tap.
        viewModel.selectedPayMethod.observe(viewLifecycleOwner) { payMode ->
            binding.ivWechat.setImageResource(
                if (payMode == PayMethod.Wechat) R.drawable.ic_paymode_select
                else R.drawable.ic_paymode_unselect
            )
            binding.ivAlipay.setImageResource(
                if (payMode == PayMethod.Alipay) R.drawable.ic_paymode_select
                else R.drawable.ic_paymode_unselect
            )
        }
    }

    companion object
}
