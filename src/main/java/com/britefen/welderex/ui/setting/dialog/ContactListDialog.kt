/*
 * Shows a bottom sheet offering a support email and a phone number. Tapping either one passes that
 * value to the matching callback and then dismisses the sheet, while cancel only dismisses. The
 * callbacks are plain fields set by the host, so if one is null the tap just closes the sheet.
 */
package com.britefen.welderex.ui.setting.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solveno.common.exts.onClick
import com.britefen.welderex.R
import com.britefen.welderex.databinding.DialogContactListBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.configureWindowFlags
import app.util2.BottomSheetShowListener

/**
 * Contact List dialog
 *
 */
class ContactListDialog: BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated, so the view must exist before any
     * access.
     */
    private lateinit var binding: DialogContactListBinding


    var onEmailClick: ((email: String) -> Unit)? = null
    var onPhoneClick: ((phone: String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogContactListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as? BottomSheetDialog)?.let { it.setOnShowListener(BottomSheetShowListener(it)) }
        dialog?.window?.configureWindowFlags()

        // The displayed text and the value passed to onEmailClick use the same literal, so both
        // must be changed together.
        binding.emailText.text = getString(R.string.contact_mail, "support@studio.example")

        // The callback runs before dismiss, so the host receives the value while the fragment is
        // still attached.
        binding.emailText.onClick {
            onEmailClick?.invoke("support@studio.example")
            dismiss()
        }

        // As with the email, the shown number and the one passed to onPhoneClick must stay
        // identical.
        binding.phoneText.text = getString(R.string.contact_telephone, "5550001234")
        binding.phoneText.onClick {
            onPhoneClick?.invoke("5550001234")
            dismiss()
        }

        binding.cancelButton.onClick {
            dismiss()
        }
    }

    companion object
}
