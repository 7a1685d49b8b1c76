/*
 * A bottom-sheet dialog offering ways to unlock: watch a video, a paid unlock priced from the
 * cheapest product, a rate/purchase row and cancel. Callers set the public fields before showing
 * it, because onViewCreated reads them once to fill and hide rows. Each option button runs its
 * callback and then dismisses the dialog. The unlock price is loaded asynchronously after the view
 * is built.
 */
package com.britefen.welderex.ui.style.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.util2.BottomSheetShowListener
import com.solveno.common.exts.setSafeOnClickListener
import com.britefen.welderex.MainViewModel
import com.britefen.welderex.R
import com.britefen.welderex.databinding.DialogUnlockMenuBinding
import com.britefen.user.data.model.BuyConfig
import com.google.android.material.bottomsheet.BottomSheetDialog
import coroutine2.StackTracePrintingHandler
import coroutine2.UnlockObserver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.configureWindowFlags

@AndroidEntryPoint
class UnlockMenuDialogFragment : Hilt_UnlockMenuDialogFragment() {
    private lateinit var binding: DialogUnlockMenuBinding

    /**
     * These fields are read only in onViewCreated, so later changes do not update a dialog that is
     * already shown.
     */
    var showRateToUnlock: Boolean = false
    var description: CharSequence? = null
    var onWatchVideoClick: (() -> Unit)? = null
    var onUnlockClick: (() -> Unit)? = null
    var onPurchaseClick: (() -> Unit)? = null
    private val viewModel: MainViewModel by activityViewModels()
    var isWatchVideoEnabled: Boolean = true

    @Inject
    lateinit var buyConfig: BuyConfig

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogUnlockMenuBinding.inflate(LayoutInflater.from(context))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The unlock count comes from the ad config of the activity-scoped MainViewModel and fills
        // the placeholder in the tips string.
        val unlockTimes = viewModel.currentAdConfig().rewardVideo.unlockTimes
        val unLockTips = getString(
            R.string.reward_video_unlock_tips,
            unlockTimes
        )
        (dialog as? BottomSheetDialog)?.let {
            it.setOnShowListener(BottomSheetShowListener(it))
        }
        dialog?.window?.configureWindowFlags()
        // A caller-supplied description replaces the default text, but the row stays hidden unless
        // showRateToUnlock is true.
        binding.rateToUnlock.text = description ?: getString(R.string.dialog_unlock_rate)
        binding.dialogUnlockTips.text = unLockTips
        binding.rateToUnlock.isVisible = showRateToUnlock
        binding.divider.isVisible = showRateToUnlock

        binding.watchVideo.isVisible = isWatchVideoEnabled
        binding.divider2.isVisible = isWatchVideoEnabled
        // 设置点击事件
        binding.watchVideo.setSafeOnClickListener {
            onWatchVideoClick?.invoke()
            dismiss()
        }

        binding.kingUnlock.setSafeOnClickListener {
            onUnlockClick?.invoke()
            dismiss()
        }

        // This row fires onPurchaseClick, not a rating callback.
        binding.rateToUnlock.setSafeOnClickListener {
            onPurchaseClick?.invoke()
            dismiss()
        }

        binding.cancelButton.setSafeOnClickListener { dismiss() }
        // Observing with viewLifecycleOwner stops delivery once the dialog's view is destroyed.
        viewModel.reviewedLiveData.observe(viewLifecycleOwner, UnlockObserver(this))

        // Lifecycle-bound launch: the minimum is computed on Default, then the label is set back
        // on the main thread.
        lifecycleScope.launch(StackTracePrintingHandler()) {
            val minPrice = withContext(Dispatchers.Default) {
                buyConfig.getProductList().orEmpty().minOf {
                    it.price.toDouble()
                }
            }
            // A Double string always has a decimal part, so 5.0 becomes "5" and 4.50 becomes
            // "4.5".
            val price = minPrice.toString().trimEnd('0').trimEnd('.')
            binding.kingUnlock.text = getString(R.string.dialog_unlock_unlock, price)
        }
    }
}
