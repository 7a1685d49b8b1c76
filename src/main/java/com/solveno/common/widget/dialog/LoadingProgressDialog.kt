/*
 * Shows a progress dialog whose public fields must be set before its view is created, because
 * onViewCreated reads showIndicator, spinning and maxProgress once. When spinning is true, an
 * endlessly repeating rotation animator turns the image. onDestroyView cancels that animator and
 * clears the binding, so neither outlives the view.
 */
package com.solveno.common.widget.dialog

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.solveno.common.databinding.DialogLoadingProgressBinding
import com.solveno.common.exts.setOnClick

class LoadingProgressDialog: BaseDialogFragment() {

    /**
     * Nullable so onDestroyView can clear it; the views are reached through it only while it is
     * set.
     */
    private var binding: DialogLoadingProgressBinding? = null

    private var spinnerAnimator: ObjectAnimator? = null

    var showIndicator: Boolean = true

    var spinning: Boolean = true

    /**
     * Copied into the indicator's max in onViewCreated; a later change has no effect.
     */
    var maxProgress: Int = 1000

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLoadingProgressBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        spinnerAnimator?.cancel()
        spinnerAnimator = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let{
            it.progressIndicator.max = maxProgress
            it.progressIndicator.isVisible = showIndicator
            it.imageView.isVisible = spinning
            // With the spinner image shown, the text starts beside it; without it, the text
            // centres.
            it.textView.gravity = if(spinning) Gravity.START else Gravity.CENTER
            it.divider.isVisible = false
            // The cancel button and divider stay hidden, and the click handler does nothing.
            it.cancelButton.isVisible = false
            it.cancelButton.setOnClick { }
        }
        if(spinning){
            binding?.let {
                // One full turn every 1000 ms, repeated until onDestroyView cancels it.
                val spinnerAnimator = ObjectAnimator.ofFloat(it.imageView, "rotation", 0f, 360f)
                spinnerAnimator.duration = 1000
                spinnerAnimator.repeatCount = ObjectAnimator.INFINITE
                spinnerAnimator.start()
                this.spinnerAnimator = spinnerAnimator
            }
        }
    }
}
