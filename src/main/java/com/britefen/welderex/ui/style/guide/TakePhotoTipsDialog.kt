/*
 * Shows an inflated layout as a dialog that sits full width at the top of the screen, closes when
 * ivGotIt is clicked, and reports every dismissal through an optional callback.
 */
package com.britefen.welderex.ui.style.guide

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.britefen.core.ext.singleClick
import com.britefen.welderex.databinding.DialogGuideTakePhotoTipsBinding

class TakePhotoTipsDialog : DialogFragment() {
    /**
     * Assigned in onCreateView and read in onViewCreated, so it must not be touched before the
     * view is inflated.
     */
    private lateinit var binding: DialogGuideTakePhotoTipsBinding

    /**
     * Runs on any dismissal, including via ivGotIt, before super.onDismiss; when null, dismissing
     * does nothing extra.
     */
    var onDismissCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogGuideTakePhotoTipsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        onDismissCallback?.invoke()

        super.onDismiss(dialog)
    }

    /**
     * The safe calls skip all window styling when no dialog or window exists.
     */
    override fun onStart() {
        super.onStart()

        // Full-width, top-aligned dialog over a half-dimmed, transparent backdrop
        dialog?.window?.apply {
            setDimAmount(0.5f)
            setBackgroundDrawable(null)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.TOP)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            ivGotIt.singleClick {
                dismiss()
            }
        }
    }
}
