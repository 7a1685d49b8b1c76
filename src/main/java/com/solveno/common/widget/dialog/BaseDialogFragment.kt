package com.solveno.common.widget.dialog

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.DialogFragment
import dialog.DismissDialogRunnable

/**
 * Dialog base of ResultDialog and LoadingProgressDialog: a transparent, lightly dimmed window that
 * may dismiss itself a while after it starts, and tells [onDismiss] when it is dismissed.
 */
open class BaseDialogFragment : DialogFragment() {

    private val handler = Handler(Looper.getMainLooper())

    private val dismissRunnable = DismissDialogRunnable(this)

    private var autoDismiss = false

    private var delayMillis = 0L

    var onDismiss: (() -> Unit)? = null

    fun setAutoDismiss(autoDismiss: Boolean, delayMillis: Long) {
        this.autoDismiss = autoDismiss
        this.delayMillis = delayMillis
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setDimAmount(0.3f)
        dialog?.window?.setBackgroundDrawable(null)
        if (autoDismiss) {
            handler.removeCallbacks(dismissRunnable)
            handler.postDelayed(dismissRunnable, delayMillis)
        }
    }

    override fun onDestroyView() {
        handler.removeCallbacks(dismissRunnable)
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    companion object {
        @JvmField
        val initMarker = 0
    }
}
