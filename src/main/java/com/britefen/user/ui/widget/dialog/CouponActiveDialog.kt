/*
 * Shows a coupon dialog as a DialogFragment that cannot be dismissed by touching outside and
 * closes when the coupon label is tapped. onCreateView inflates the layout and builds the binding
 * after checking its required children; onViewCreated, which the fragment lifecycle calls
 * afterwards, relies on that binding being set. onStart stretches the dialog window to full width.
 */
package com.britefen.user.ui.widget.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings

import com.solveno.common.exts.setOnClick
import com.britefen.user.R
import com.britefen.user.databinding.DialogFragmentCouponActiveBinding

class CouponActiveDialog : DialogFragment() {
    /**
     * Assigned in onCreateView; touching it before then throws because it is lateinit.
     */
    lateinit var binding: DialogFragmentCouponActiveBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), com.britefen.user.R.style.CommonDialogStyle).apply {
            // disable outside touches, so only the button works
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_fragment_coupon_active, container, false)
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        var missingId = R.id.content
        if (ViewBindings.findChildViewById<TextView>(view, R.id.content) != null) {
            missingId = 2131296505
            val couponLabel = ViewBindings.findChildViewById<TextView>(view, 2131296505)
            if (couponLabel != null) {
                missingId = R.id.title
                if (ViewBindings.findChildViewById<TextView>(view, R.id.title) != null) {
                    // Only the root and the coupon label are kept; content and title are checked
                    // for presence but not stored.
                    binding = DialogFragmentCouponActiveBinding(view as ConstraintLayout, couponLabel)
                    return binding.root
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onStart() {
        super.onStart()
        // The window's size is set in onStart because the dialog window exists by then; width
        // fills the parent and height wraps the content.
        if (dialog != null) {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            couponLabel.setOnClick { this@CouponActiveDialog.dismiss() }
        }
    }
}
