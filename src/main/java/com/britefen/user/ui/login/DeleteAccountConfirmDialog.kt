/*
 * Shows a dialog that asks the user to confirm account deletion and reports the outcome. Pressing
 * confirm shows a non-cancelable spinning ResultDialog and calls loginPayManager.deleteAccount().
 * The outcome is not read from that call; it arrives through the
 * userEventRepository.deleteAccountEvents() stream collected in onViewCreated. Either event shows
 * a brief auto-dismissing ResultDialog and closes the spinner, but only success closes this
 * dialog; resultDialog is the shared state between the click handler and the collector.
 */
package com.britefen.user.ui.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.solveno.common.exts.collectFlow
import com.solveno.common.exts.resolveColor
import com.solveno.common.exts.setOnSingleClickListener
import com.solveno.common.widget.dialog.ResultDialog
import com.britefen.user.R
import com.britefen.user.data.UserEventRepository
import com.britefen.user.data.model.DeleteAccountEvent
import com.britefen.user.databinding.FragmentDeleteAccountDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DeleteAccountConfirmDialog : Hilt_DeleteAccountConfirmDialog() {

    companion object {
        @Keep
        fun showDialog(fragmentManager: FragmentManager, onInit: (DeleteAccountConfirmDialog.() -> Unit)?) {
            // onInit runs on the new instance before show(), so any configuration is in place
            // before the fragment is attached; passing null skips it.
            DeleteAccountConfirmDialog().apply {
                onInit?.invoke(this)
            }.show(fragmentManager, "DeleteAccountConfirmDialog")
        }
    }

    @Inject
    lateinit var loginPayManager: LoginPayManager

    @Inject
    lateinit var userEventRepository: UserEventRepository

    /**
     * Set while the spinner from confirm is showing, and cleared by whichever event arrives next.
     */
    private var resultDialog: ResultDialog? = null

    private lateinit var binding: FragmentDeleteAccountDialogBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeleteAccountDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The styled attributes must stay open until both colors are read, and are recycled just
        // after; each getColor falls back to its second argument when the attribute is unset.
        val typedArray = requireContext().obtainStyledAttributes(R.styleable.LoginDialogStyle)

        // Title and cancel button colors come from the LoginDialogStyle attributes
        val titleColor = typedArray.getColor(
            6,
            view.resolveColor(2131099686)
        )

        val cancelButtonColor = typedArray.getColor(
            5,
            view.resolveColor(2131100536)
        )

        binding.title.setTextColor(titleColor)
        binding.cancelButton.setTextColor(cancelButtonColor)

        typedArray.recycle()

        binding.cancelButton.setOnSingleClickListener { dismiss() }
        binding.confirmButton.setOnSingleClickListener {
            lifecycleScope.launch {
                resultDialog = ResultDialog.show(childFragmentManager) {
                    setContentAndSpin(2131820694)
                    isCancelable = false
                }
                loginPayManager.deleteAccount()
            }
        }
        // Events are collected against viewLifecycleOwner rather than returned by deleteAccount(),
        // so the result is handled wherever it is emitted.
        userEventRepository.deleteAccountEvents().collectFlow(viewLifecycleOwner) {
            when (it) {
                is DeleteAccountEvent.Failed -> {
                    // The outcome dialog goes on the activity's fragment manager, so it can stay
                    // visible after this dialog dismisses itself on success.
                    val fragmentManager = requireActivity().supportFragmentManager
                    ResultDialog().apply {
                        setAutoDismiss(true, 1000L)
                        setContent(2131820693, iconRes = 2131230971)
                    }.show(fragmentManager, "ResultDialog")
                    // The safe call covers an event arriving with no spinner showing, and the
                    // reset stops a later event from dismissing the same dialog again.
                    resultDialog?.dismiss()
                    resultDialog = null
                }
                is DeleteAccountEvent.Success -> {
                    val fragmentManager = requireActivity().supportFragmentManager
                    ResultDialog().apply {
                        setAutoDismiss(true, 1000L)
                        setContent(2131820695, iconRes = 2131230961)
                    }.show(fragmentManager, "ResultDialog")
                    resultDialog?.dismiss()
                    resultDialog = null
                    // Only success closes this dialog; after a failure it stays open so the user
                    // can confirm again or cancel.
                    dismiss()
                }
            }
        }
    }
}
