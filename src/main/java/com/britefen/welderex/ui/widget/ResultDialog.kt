/*
 * A dialog fragment that shows an icon above one line of text, in an error or a success form. The
 * caller picks showError or showSuccess. Each sets the icon, runs the configuration block on the
 * dialog, calls C0 and, unless told not to, posts a DismissRunnable one second later on a
 * main-thread handler. The view reads the stored fields only when it is created, so all
 * configuration has to happen before then.
 */
package com.britefen.welderex.ui.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.britefen.welderex.R
import com.britefen.welderex.databinding.DialogResultBinding
import q.n.b.n

class ResultDialog : DialogFragment() {
    private lateinit var binding: DialogResultBinding

    var spinIcon: Boolean = false

    private var iconRes: Int? = null

    private var titleRes: Int? = null

    private var message: String? = null

    private val handler = Handler(Looper.getMainLooper())

    fun showError(
        fragmentManager: n,
        dimissDelay: Boolean = true,
        function: (ResultDialog.() -> Unit)? = null
    ): ResultDialog {
        // The icon is set before the caller's block runs, and the block runs before C0, so any
        // change to spinIcon or from setTitleAndMessage is already in place when onViewCreated
        // reads the fields.
        iconRes = R.drawable.ic_wrong
        function?.invoke(this)
        this.C0(fragmentManager, null)
        if (dimissDelay) {
            handler.postDelayed(DismissRunnable(this), DELAY_DISMISS_TIME)
        }
        return this
    }

    fun showSuccess(
        fragmentManager: n,
        dimissDelay: Boolean = true,
        function: (ResultDialog.() -> Unit)
    ): ResultDialog {
        iconRes = R.drawable.ic_success
        function.invoke(this)
        this.C0(fragmentManager, null)
        if (dimissDelay) {
            handler.postDelayed(DismissRunnable(this), DELAY_DISMISS_TIME)
        }
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogResultBinding.inflate(
            inflater,
            container, false
        )
        return binding.root
    }

    override fun c0() {
        super.c0()
        dialog?.window?.setDimAmount(0.3f)
        dialog?.window?.setBackgroundDrawable(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // titleRes wins over message. If titleRes is set but l() yields null, message is shown
        // instead, and with neither set the text becomes null.
        binding.tipsText.text =
            titleRes?.let { l()?.getString(it) } ?: message
        iconRes?.let { binding.iconImage.setImageResource(it) }
        if (spinIcon) {
            ObjectAnimator.ofFloat(binding.iconImage, "rotation", 0f, 360f).apply {
                duration = 1000L
                repeatCount = ValueAnimator.INFINITE
            }.start()
        }
    }

    companion object {
        private const val DELAY_DISMISS_TIME = 1000L
        /**
         * The fields are private, so this is how outside code sets them, typically inside the show
         * block.
         */
        fun setTitleAndMessage(dialog: ResultDialog, @StringRes titleRes: Int? = null, message: String? = null) {
            dialog.titleRes = titleRes
            dialog.message = message
        }
    }
}
