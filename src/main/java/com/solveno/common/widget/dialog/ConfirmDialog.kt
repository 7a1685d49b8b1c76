/*
 * Shows a confirmation dialog configured through plain properties set before it is displayed. The
 * companion show creates it, applies the caller's block and shows it with the class's simple name
 * as tag. onCreateView inflates the binding, onViewCreated copies the properties into the views,
 * and onStart adjusts the window's dim, background and outside-touch cancelling. Button clicks
 * only invoke the stored callbacks.
 */
package com.solveno.common.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.solveno.common.R
import com.solveno.common.databinding.DialogConfirmBinding
import com.solveno.common.exts.setOnClick

class ConfirmDialog: DialogFragment() {
    private lateinit var binding: DialogConfirmBinding
    var cancelOnTouchOutside = false
    /**
     * When both messageRes and message are set, message wins because onViewCreated assigns it
     * second.
     */
    var messageRes: Int? = null
    var message: CharSequence? = null
    /**
     * Defaults to the common confirm string, so the positive button always has a label.
     */
    var positiveTextRes: Int = R.string.common_confirm
    var negativeTextRes: Int? = null
    var onPositiveClick: (() -> Unit)? = null
    var onNegativeClick: (() -> Unit)? = null

    fun setPositiveButton(@StringRes textRes: Int, onClick: (() -> Unit)?) {
        positiveTextRes = textRes
        onPositiveClick = onClick
    }

    fun setNegativeButton(@StringRes textRes: Int, onClick: (() -> Unit)?) {
        negativeTextRes = textRes
        onNegativeClick = onClick
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setDimAmount(0.3f)
        // A null background leaves only the layout's own drawing, shown over a 30% dim.
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.setCanceledOnTouchOutside(cancelOnTouchOutside)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(messageRes != null) binding.message.text = getString(messageRes!!)
        if(message != null) binding.message.text = message
        binding.positiveButton.text = getString(positiveTextRes)
        binding.positiveButton.setOnClick { onPositiveClick?.invoke() }
        // The negative button and its divider appear only when a negative text resource is set.
        // Its click handler is attached either way.
        if(negativeTextRes != null){
            binding.negativeButton.isVisible = true
            binding.divider2.isVisible = true
            binding.negativeButton.text = getString(negativeTextRes!!)
        }else{
            binding.negativeButton.isVisible = false
            binding.divider2.isVisible = false
        }
        binding.negativeButton.setOnClick { onNegativeClick?.invoke() }
    }

    companion object {
        /**
         * For example, show(manager) { messageRes = x; setNegativeButton(y, null) } sets both
         * fields before the fragment is shown, so onViewCreated sees them.
         */
        fun show(manager: FragmentManager, block: ConfirmDialog.() -> Unit): ConfirmDialog {
            return ConfirmDialog().apply(block).also {
                it.show(manager, ConfirmDialog::class.java.simpleName)
            }
        }
    }
}
