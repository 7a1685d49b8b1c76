/*
 * Shows a consent dialog with agree and disagree buttons. Its body text, built by
 * PrivacyViewModel, holds two tappable labels. Callers set the four nullable callbacks inside
 * show's block before the fragment is shown. onCreate asks the view model for the text and passes
 * lambdas that read those callbacks only when a click happens, and onViewCreated writes the
 * observed text into tvContent. Outside touches do not cancel the dialog, and back finishes the
 * task, so the user leaves through the buttons or by closing the task.
 */
package com.britefen.welderex.ui.privacy

import android.app.Dialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.solveno.common.exts.setClickListener
import com.britefen.welderex.R
import com.britefen.welderex.databinding.DialogFragmentPrivacyBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PrivacyDialogFragment : Hilt_PrivacyDialogFragment() {

    private val viewModel by viewModels<PrivacyViewModel>()

    private lateinit var binding: DialogFragmentPrivacyBinding

    /**
     * These are plain fields, so a fragment the system recreates starts with all four null; a null
     * callback makes its click do nothing.
     */
    var onUserAgreementClick: (() -> Unit)? = null
    var onPrivacyPolicyClick: (() -> Unit)? = null
    var onAgreeClick: (() -> Unit)? = null
    var onDisagreeClick: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        DialogFragmentPrivacyBinding.inflate(inflater, container, false).also {
            binding = it
        }

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Started in onCreate, before the view exists; LiveData keeps the last posted text and
        // delivers it once onViewCreated starts observing. The wrapper lambdas look up the fields
        // at click time, so later assignments still take effect.
        viewModel.getPrivacyMainContent(
            onUserAgreementClick = { onUserAgreementClick?.invoke() },
            onPrivacyPolicyClick = { onPrivacyPolicyClick?.invoke() },
        )
    }

    override fun onStart() {
        super.onStart()

        // Done in onStart because the dialog's window exists by then; it makes the dialog fill the
        // width and fit its content's height.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this movement method, taps never reach the ClickableSpans in the text.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()

        viewModel.content.observe(viewLifecycleOwner) {
            binding.tvContent.text = it
        }

        binding.btnDisagree.setClickListener {
            onDisagreeClick?.invoke()
        }

        binding.btnAgree.setClickListener {
            onAgreeClick?.invoke()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog =
            object : Dialog(requireContext(), R.style.TransparentDialog) {
                // Back closes the whole task instead of dismissing the dialog
                override fun onBackPressed() {
                    val safeActivity = activity
                    safeActivity?.finishAndRemoveTask()
                }
            }
        // Together with the back override, this leaves no way to dismiss the dialog without
        // choosing.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    companion object {
        /**
         * Shows a new dialog after block has set its callbacks.
         */
        fun show(fm: FragmentManager, block: PrivacyDialogFragment.() -> Unit): PrivacyDialogFragment =
            PrivacyDialogFragment().apply(block).also { it.show(fm, "PrivacyDialogFragment") }
    }
}
