/*
 * Shows a bottom sheet with two action buttons and a horizontal row of hair model images. Callers
 * set the three public callbacks after construction, and each is invoked only if set. Button taps
 * run an action and then close the sheet, while tapping a model reports it through onModelSelected
 * and leaves the sheet open.
 */
package com.britefen.welderex.ui.main.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.solveno.common.exts.onClick
import com.britefen.welderex.data.HairModelType
import com.britefen.welderex.databinding.DialogSelectPhotoBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.util2.BottomSheetShowListener
import ui.configureWindowFlags

/**
 * hairModels is handed to HairModelAdapter as its data. Its default gives the no-argument
 * constructor that the fragment manager uses to rebuild the sheet after a recreation.
 */
class SelectPhotoDialog(private val hairModels: MutableList<HairModelType> = mutableListOf()) : BottomSheetDialogFragment() {

    private lateinit var binding: DialogSelectPhotoBinding
    private val dismissOnSelect = true
    /**
     * These callbacks are not saved with the fragment, so after a recreation they stay null until
     * set again.
     */
    var onFirstAction: (() -> Unit)? = null
    var onSecondAction: (() -> Unit)? = null
    var onModelSelected: ((HairModelType) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater rather than the passed inflater, and
        // with no parent; the root becomes this fragment's view.
        binding = DialogSelectPhotoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as? BottomSheetDialog)?.let { it.setOnShowListener(BottomSheetShowListener(it)) }
        dialog?.window?.let {
            it.configureWindowFlags()
        }
        binding.firstButton.onClick {
            onSecondAction?.invoke()
            if (dismissOnSelect) {
                dismiss()
            }
        }
        binding.secondButton.onClick {
            onFirstAction?.invoke()
            if (dismissOnSelect) {
                dismiss()
            }
        }
        // RecyclerView Initialization
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter =
                HairModelAdapter(hairModels).apply {
                    setOnItemClickListener { adapter, _, position ->
                        val hairModel =
                            (adapter as HairModelAdapter).data[position]
                        onModelSelected?.invoke(hairModel)
                    }
                }
        }
    }
}
