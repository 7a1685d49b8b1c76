/*
 * Bottom-sheet dialog that lets the user adjust a haircut overlay on an edit view and passes the
 * result to a callback set by the caller. Button presses write toggle state into AdjustViewModel.
 * Coroutines started in onViewCreated collect the view model's mask-toggle, hair-colour and
 * UI-model flows back into the edit view and the buttons. The edit view reports its size to the
 * view model once it has been laid out, and sends its transform events there too. Which guide view
 * is shown depends on flags in the activity-scoped MainViewModel.
 */
package com.britefen.welderex.ui.sudoku.adjust

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.unit.IntSize
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import adjust.AdjustResult
import adjust.GuideOneInflateListener
import adjust.GuideTwoInflateListener
import com.solveno.common.exts.onClick
import com.britefen.welderex.MainViewModel
import com.britefen.welderex.R
import com.britefen.welderex.databinding.DialogAdjustBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.util2.BottomSheetShowListener
import ui.PressTouchListener
import ui.configureWindowFlags

@AndroidEntryPoint
class AdjustDialog : Hilt_AdjustDialog() {

    companion object {

    }

    private lateinit var binding: DialogAdjustBinding

    /**
     * Scoped to this fragment, while mainViewModel is shared with the activity and holds the guide
     * flags read in onViewCreated.
     */
    private val adjustViewModel: AdjustViewModel by viewModels()
    val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Set by the caller and invoked on confirm; nothing happens on confirm while it is null.
     */
    var resultCallback: ((AdjustResult) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model holds the edit model and its photo from here on; left in the arguments,
        // they would be saved with the fragment's state and pass the binder's size limit.
        adjustViewModel.containerSizeFlow
        arguments?.remove("HAIRCUT_UI_MODEL_KEY")
        binding = DialogAdjustBinding.inflate(inflater)

        binding.cancelButton.onClick {
            dismiss()
        }
        binding.confirmButton.onClick {
            resultCallback?.invoke(
                AdjustResult(
                    adjustViewModel.containerSizeFlow.value,
                    adjustViewModel.hairTransformState.value,
                    adjustViewModel.maskToggleStateFlow.value.isWhiteMask
                )
            )
        }
        binding.whiteMaskButton.onClick {
            adjustViewModel.toggleShowWhiteMaskState()
        }
        binding.moveAllButton.onClick {
            // Replaces the value with a copy that has allMoved flipped, for example false to true,
            // so the flow emits and the collector in onViewCreated updates both move-all views and
            // the edit view.
            val currentMaskToggleState = adjustViewModel.maskToggleStateFlow.value
            val toggledAllMoved = !currentMaskToggleState.allMoved
            adjustViewModel.maskToggleStateFlow.value =
                currentMaskToggleState.copy(allMoved = toggledAllMoved)
        }
        // Compare is switched on when the button is pressed and off again when it is released.
        binding.compareButton.setOnTouchListener(
            PressTouchListener(
                onFirstDown = {
                    adjustViewModel.toggleCompareEnableState()
                },
                onLastUpAction = {
                    adjustViewModel.toggleCompareEnableState()
                }
            )
        )

        binding.hairCutEditView.let { v ->
            if (!ViewCompat.isLaidOut(v) || v.isLayoutRequested) {
                v.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        adjustViewModel.onHairContainerSizeChanged(IntSize(v.width, v.height))
                    }
                })
            } else {
                adjustViewModel.onHairContainerSizeChanged(IntSize(v.width, v.height))
            }
        }
        // The view model receives the edit view's transform events, which it can reflect in the
        // hairTransformState read on confirm and on each new UI model.
        binding.hairCutEditView.onTransformEventListener = adjustViewModel

        // Each listener runs when its guide is inflated and receives both the binding and this
        // dialog.
        binding.dialogAdjustGuideOne.setOnInflateListener(GuideOneInflateListener(binding, this))
        binding.dialogAdjustGuideTwo.setOnInflateListener(GuideTwoInflateListener(this, binding))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Show the first guide until it has been seen, then the second one.
        if (mainViewModel.hasShowHairEditStepOneLiveData.value != true){
            binding.dialogAdjustGuideOne.isVisible = true
        }else if(mainViewModel.showScaleGestureTipsLiveData.value != true){
            binding.dialogAdjustGuideTwo.isVisible = true
        }

        (dialog as? BottomSheetDialog)?.let {
            // With dragging off, the user cannot drag the sheet to move or close it.
            it.behavior.isDraggable = false
            it.setOnShowListener(BottomSheetShowListener(it))
        }
        dialog?.window?.configureWindowFlags()

        // Each collector runs only while the view lifecycle is at least STARTED and restarts when
        // it returns there. collectLatest cancels the block still running for an older value when
        // a newer value arrives.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                adjustViewModel.maskToggleStateFlow.collectLatest { maskToggleState ->
                    binding.hairCutEditView.showHairMask = maskToggleState.isWhiteMask
                    binding.whiteMaskButton.isSelected = maskToggleState.isWhiteMask
                    binding.whiteMaskButton.text = getString(if (maskToggleState.isWhiteMask) R.string.hide_mask else R.string.see_mask)
                    binding.compareButton.isSelected = maskToggleState.isCompare
                    binding.compareContainer.isSelected = maskToggleState.isCompare
                    binding.moveAllContainer.isSelected = maskToggleState.allMoved
                    binding.moveAllButton.isSelected = maskToggleState.allMoved
                    binding.hairCutEditView.allMoved = maskToggleState.allMoved
                }
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each new colour is pushed straight into the edit view.
                adjustViewModel.hairColorFlow.collectLatest {
                    binding.hairCutEditView.hairColor = it
                }
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                adjustViewModel.adjustUiModelFlow.collectLatest {
                    // The data is set first and the bitmap second, and then the stored transform
                    // is applied again, so a new model does not lose the placement the user had
                    // made.
                    binding.hairCutEditView.setupData(it.model)
                    binding.hairCutEditView.updateHaircut(it.haircutBitmap, false)
                    binding.hairCutEditView.applyHairTransform(adjustViewModel.hairTransformState.value)
                }
            }
        }
    }
}
