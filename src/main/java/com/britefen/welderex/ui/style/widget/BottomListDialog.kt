/*
 * Bottom sheet that lists plain strings under an optional title, with a cancel button. Callers set
 * the title fields, the click callback and the contents of items before the view is created,
 * because onViewCreated reads them once to build the title and the adapter. Tapping a row first
 * passes that row's adapter position to onItemClickListener and then dismisses the sheet.
 */
package com.britefen.welderex.ui.style.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solveno.common.exts.onClick
import com.britefen.welderex.databinding.DialogBottomSimpleListBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.util2.BottomSheetShowListener
import ui.configureWindowFlags

class BottomListDialog : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, so reading it before the view exists throws.
     */
    lateinit var binding: DialogBottomSimpleListBinding
    var titleResId: Int? = null
    var titleText: String? = null
    var onItemClickListener: ((position: Int) -> Unit)? = null
    /**
     * Read only when the adapter is built in onViewCreated.
     */
    val items = ArrayList<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogBottomSimpleListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as? BottomSheetDialog)?.let { it.setOnShowListener(BottomSheetShowListener(it)) }

        dialog?.window?.let { window ->
            window.configureWindowFlags()
        }

        // The string resource wins over the plain text when it can be resolved
        val title = titleResId?.let { resId ->
            try {
                // An unresolvable id makes getString throw, and the catch turns that into the text
                // fallback. Example: an invalid titleResId with titleText "Pick" shows "Pick".
                // With neither set, the title is null.
                getString(resId)
            } catch (e: Exception) {
                null
            } ?: titleText
        } ?: run {
            titleText
        }

        with(binding.title) {
            // A null title hides the header instead of showing an empty row.
            isVisible = title != null
            text = title
        }

        binding.cancelButton.onClick {
            dismiss()
        }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = object :
                BaseQuickAdapter<String, BaseViewHolder>(com.britefen.welderex.R.layout.list_item_title_only, items) {
                override fun convert(holder: BaseViewHolder, item: String) {
                    with(holder) {
                        setText(androidx.loader.R.id.title, item)
                        getView<TextView>(androidx.loader.R.id.title).onClick {
                            // The position is read at click time, not bind time, so it matches the
                            // row's current place in the list.
                            onItemClickListener?.invoke(holder.adapterPosition)
                            this@BottomListDialog.dismiss()
                        }
                    }
                }
            }
        }
    }
}
