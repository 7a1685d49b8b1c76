/*
 * Shows a dialog with a message and an optional icon that can spin continuously, for results or
 * loading states. setContent or setContentAndSpin stores the content in fields, and onViewCreated
 * reads them once, so content must be set before the view is created. The companion show runs the
 * configuring block before showing, which guarantees that order. The rotation animator is
 * cancelled and released in onDestroyView.
 */
package com.solveno.common.widget.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator.INFINITE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.solveno.common.R
import com.solveno.common.databinding.DialogResultBinding

class ResultDialog : BaseDialogFragment() {


    private lateinit var binding: DialogResultBinding


    @DrawableRes
    private var iconRes: Int? = null

    @StringRes
    private var messageRes: Int? = null

    private var message: String? = null

    private var spinIcon: Boolean = false

    private var spinnerAnimator: ObjectAnimator? = null

    /**
     * Leaves spinIcon untouched, so a value set earlier by setContentAndSpin still applies.
     */
    fun setContent(@StringRes messageRes: Int? = null, message: String? = null, @DrawableRes iconRes: Int? = null) {
        this.messageRes = messageRes
        this.message = message
        this.iconRes = iconRes
    }

    /**
     * Defaults to the loading icon with spinning on; passing spin = false keeps the icon still.
     */
    fun setContentAndSpin(
        @StringRes messageRes: Int? = null, message: String? = null, @DrawableRes iconRes: Int? = R.drawable.ic_loading, spin: Boolean = true
    ) {
        this.spinIcon = spin
        this.messageRes = messageRes
        this.message = message
        this.iconRes = iconRes
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DialogResultBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A string resource wins over the raw message: with both set, the resource text is shown,
        // and with neither, the text becomes null.
        binding.message.text = messageRes?.let { context?.getString(it) } ?: message
        iconRes?.let { binding.icon.setImageResource(it) }
        if (spinIcon) {
            // One full turn from 0 to 360 degrees every 1000 ms, repeated until cancelled.
            val rotation = ObjectAnimator.ofFloat(binding.icon,"rotation", 0f, 360f).setDuration(1000)
            rotation.repeatCount = INFINITE
            rotation.start()
            spinnerAnimator = rotation
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops the infinite animation, which would otherwise keep running against the
        // destroyed view.
        spinnerAnimator?.cancel()
        spinnerAnimator = null
    }

    companion object {
        fun show(manager: FragmentManager, block: ResultDialog.() -> Unit): ResultDialog {
            return ResultDialog().apply {
                // Configuration runs before show, so the fields are in place when onViewCreated
                // reads them; the tag is the class simple name.
                block.invoke(this)
            }.also {
                it.show(manager, ResultDialog::class.java.simpleName)
            }
        }
    }
}
