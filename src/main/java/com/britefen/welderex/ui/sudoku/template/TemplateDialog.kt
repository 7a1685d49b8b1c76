/*
 * Shows template choices in a Compose screen inside this dialog, fed by flows that are collected
 * from TemplateDialogViewModel. User actions go back to the view model, open the VIP screen, or go
 * out through onSelectionListener with the view model's selected image URLs. After the view is
 * created, a BottomSheetDialog gets dragging turned off and a show listener, and the window flags
 * are set.
 */
package com.britefen.welderex.ui.sudoku.template

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.util2.BottomSheets
import com.britefen.welderex.R
import com.britefen.user.ui.buyProduct.startVipActivityDefault
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.composethemeadapter.MdcTheme
import dagger.hilt.android.AndroidEntryPoint
import ui.configureWindowFlags
import ui.showFragmentToast

@AndroidEntryPoint
class TemplateDialog : Hilt_TemplateDialog() {

    private val viewModel: TemplateDialogViewModel by viewModels()

    /**
     * Set by the caller; while it is null, pressing the use button does nothing.
     */
    var onSelectionListener : ((List<String>) -> Unit)? = null

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View  {
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                // Each collectAsState value is used until its flow emits; isFinish starts true, so
                // the VIP option stays hidden until reviewFlow emits false.
                val selectedUiModels by viewModel.selectedHaircuts.collectAsState(emptyList())
                val templateModels by viewModel.templatesFlow.collectAsState(emptyList())
                val templateSelected by viewModel.templateSelected.collectAsState(null)
                val isEligible by viewModel.isEligible.collectAsState(false)
                val isFinish by viewModel.reviewFlow.collectAsState(true)


                MdcTheme {
                    TemplateScreen(
                        onDismiss = { dismiss() },
                        isEnabled = templateSelected != null && isEligible,
                        selectedIndex = templateSelected,
                        sudokuTemplateList = templateModels,
                        templateList = selectedUiModels,
                        onTemplateSelected = { model, i ->
                            if (!viewModel.isEligible.value) {
                                showFragmentToast(R.string.template_needs_vip)
                            }
                            viewModel.onTemplateSelected(model, i)
                        },
                        onVipClick = { startVipActivityDefault() },
                        onUseButtonClick = {
                            if (viewModel.selectedImageUrls.isNotEmpty()){
                                onSelectionListener?.invoke(viewModel.selectedImageUrls)
                            }
                        },
                        onSizeChanged = { viewModel.templateSize.value = it },
                        showVip = !isFinish
                    )
                }

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.run {
            behavior.isDraggable = false
            BottomSheets.attachShowListener(this)
        }

        // Skipped when there is no dialog or window yet.
        dialog?.window?.let { window ->
            window.configureWindowFlags()
        }

    }

}
