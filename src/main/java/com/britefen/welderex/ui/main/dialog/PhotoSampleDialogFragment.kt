/*
 * Shows a bottom sheet with one confirm button; pressing it runs the optional onConfirm callback
 * and then closes the sheet. The view is inflated in onCreateView and wired in onViewCreated, so
 * binding is set before any click can read it.
 */
package com.britefen.welderex.ui.main.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solveno.common.exts.onClick
import com.britefen.welderex.databinding.PhotoSampleDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.util2.BottomSheetShowListener
import ui.configureWindowFlags

/**
 * onConfirm is held only by this instance, so a sheet rebuilt by the fragment manager after a
 * recreation has none, and confirm then only dismisses.
 */
class PhotoSampleDialogFragment(private val onConfirm: (() -> Unit)? = null) :
    BottomSheetDialogFragment() {

    private lateinit var binding: PhotoSampleDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val layoutInflater = LayoutInflater.from(context)
        binding = PhotoSampleDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap outside closes the sheet without running onConfirm.
        dialog?.setCanceledOnTouchOutside(true)
        (dialog as? BottomSheetDialog)?.let { it.setOnShowListener(BottomSheetShowListener(it)) }
        dialog?.window?.let {
            it.configureWindowFlags()
        }
        binding.confirmButton.onClick {
            // The callback runs before dismiss, while the fragment is still attached.
            onConfirm?.invoke()
            dismiss()
        }
    }
}
