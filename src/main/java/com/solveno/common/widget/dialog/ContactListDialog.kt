/*
 * Shows a bottom sheet listing support contacts. onCreateView inflates the layout, and
 * onViewCreated then attaches a show listener to the sheet dialog, applies window flags, and fills
 * the email and QQ rows from format strings with fixed values.
 */
package com.solveno.common.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util2.BottomSheetShowListener
import com.solveno.common.R
import com.solveno.common.databinding.DialogContactListBinding
import com.solveno.common.exts.setOnClick
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.configureWindowFlags

class ContactListDialog: BottomSheetDialogFragment() {
    private lateinit var binding: DialogContactListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogContactListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.let{
            it.setOnShowListener(BottomSheetShowListener(it))
        }
        dialog?.window?.let { window ->
            window.configureWindowFlags()
        }
        binding.email.text = getString(R.string.settings_item_email_body,"support@mail.example")
        // Tapping either contact row or the cancel button only dismisses the sheet; no other
        // action runs.
        binding.email.setOnClick{ dismiss() }
        binding.qq.text = getString(R.string.settings_item_qq_body, "123456789")
        binding.qq.setOnClick{ dismiss() }
        binding.cancelButton.setOnClick{ dismiss() }
    }
}
