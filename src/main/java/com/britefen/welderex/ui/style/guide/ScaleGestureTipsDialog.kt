/*
 * Shows a full-screen, dimmed tips dialog for the scale gesture that closes on a single tap.
 * onCreateView inflates the layout and keeps its binding, and onStart sizes the window.
 * onViewCreated makes a tap on the tips frame dismiss the dialog, which runs the optional
 * onDismissListener.
 */
package com.britefen.welderex.ui.style.guide

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.solveno.common.exts.setOnClickListener
import com.britefen.welderex.R
import com.britefen.welderex.databinding.DialogGuideScaleGestureTipsBinding

class ScaleGestureTipsDialog : DialogFragment() {

    var onDismissListener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_guide_scale_gesture_tips, container, false)
        binding = DialogGuideScaleGestureTipsBinding.bind(view)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The callback runs before the superclass handles the dismissal.
        onDismissListener?.invoke()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.apply {
                setDimAmount(0.5f)
                setBackgroundDrawable(null)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // Makes the window responsible for drawing the system bar backgrounds, together
                // with the transparent, match-parent window set above.
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Typed parameter selects the extension instead of View's own click listener
        binding.tipsFrame.setOnClickListener { _: FrameLayout ->
            dismiss()
        }
    }

    /**
     * Assigned in onCreateView. Reading it before then throws, because it is lateinit.
     */
    private lateinit var binding: DialogGuideScaleGestureTipsBinding
}
