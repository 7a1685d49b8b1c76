/*
 * Shows a dialog anchored to the top of the screen that walks through an ordered list of guide
 * steps, one tap at a time. showGuide or newInstance puts the step list and a banner flag into the
 * fragment arguments, and onCreate reads them back. onViewCreated shows the first step and sets a
 * tap handler on the container. Each tap calls showNextStep, which advances currentStepIndex and
 * uses updateViewVisibility to leave only the current step's view group shown. A tap on the last
 * step dismisses the dialog.
 */
package com.britefen.welderex.ui.style.guide

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.solveno.common.exts.setOnClickListener
import com.britefen.welderex.R
import com.britefen.welderex.databinding.DialogGuideTakePhotoTipsBinding

class HairEditViewGuideDialog : DialogFragment() {

    private lateinit var binding: DialogGuideTakePhotoTipsBinding

    private lateinit var guideStepList: ArrayList<GuideStep>

    /**
     * Index of the shown step in guideStepList. It is set to -1 just before the first showNextStep
     * call so that the increment lands on 0.
     */
    private var currentStepIndex = 0

    /**
     * Null once currentStepIndex runs past the end of the list. In that case every tip group is
     * hidden.
     */
    private var currentStep: GuideStep? = null

    /**
     * Set by showGuide and kept only in memory, unlike the values in the arguments bundle.
     */
    var onDismissListener: (() -> Unit)? = null

    private var showBanner = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showBanner = arguments?.getBoolean(SHOW_BANNER_KEY, false) ?: false
        // The list must be present in the arguments, as newInstance puts it there. Without it, the
        // !! throws a NullPointerException during creation.
        guideStepList =
            arguments?.getParcelableArrayList<GuideStep>(GUIDE_STEP_LIST_KEY)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_guide_take_photo_tips, container, false)
        binding = DialogGuideTakePhotoTipsBinding.bind(view)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        onDismissListener?.invoke()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setDimAmount(0.5f)
            // A null background drawable leaves only the layout's own content drawn over the
            // dimmed screen.
            setBackgroundDrawable(null)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.TOP)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with every group visible. showNextStep below then hides all but the first step's
        // group.
        updateViewVisibility(false, false, false)
        binding.maskButton.isSelected = true

        binding.bannerContainer.visibility = if (showBanner) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Typed parameter selects the extension instead of View's own click listener
        binding.container.setOnClickListener { _: ConstraintLayout ->
            if (currentStepIndex >= 0 && currentStepIndex < guideStepList.size - 1) {
                showNextStep()
            } else {
                dismiss()
            }
        }
        currentStepIndex = -1
        showNextStep()
    }



    fun showNextStep() {
        currentStepIndex++
        currentStep = guideStepList.getOrNull(currentStepIndex)
        // Each flag is true for every group that is not the current step. At WhiteMask it passes
        // (true, false, true), leaving only the mask group shown. A null step passes all true.
        updateViewVisibility(
            showTakePhotoTipsView = currentStep != GuideStep.TakePhoto,
            showMaskTipsView = currentStep != GuideStep.WhiteMask,
            showMoveTipsView = currentStep != GuideStep.MovePhoto
        )
    }

    /**
     * A true argument hides its three views with INVISIBLE, which keeps their layout space. False
     * makes them VISIBLE.
     */
    fun updateViewVisibility(
        showTakePhotoTipsView: Boolean,
        showMaskTipsView: Boolean,
        showMoveTipsView: Boolean
    ) {
        binding.takePhotoContainer.visibility =
            if (showTakePhotoTipsView) View.INVISIBLE else View.VISIBLE
        binding.takePhotoDescription.visibility =
            if (showTakePhotoTipsView) View.INVISIBLE else View.VISIBLE
        binding.arrowUpImage.visibility =
            if (showTakePhotoTipsView) View.INVISIBLE else View.VISIBLE


        binding.maskButton.visibility =
            if (showMaskTipsView) View.INVISIBLE else View.VISIBLE
        binding.showMaskArrow.visibility =
            if (showMaskTipsView) View.INVISIBLE else View.VISIBLE
        binding.maskDescription.visibility =
            if (showMaskTipsView) View.INVISIBLE else View.VISIBLE

        binding.moveButton.visibility =
            if (showMoveTipsView) View.INVISIBLE else View.VISIBLE
        binding.movePhotoArrow.visibility =
            if (showMoveTipsView) View.INVISIBLE else View.VISIBLE
        binding.movePhotoGuide.visibility =
            if (showMoveTipsView) View.INVISIBLE else View.VISIBLE
    }

    companion object Factory {
        private const val SHOW_BANNER_KEY = "SHOW_BANNER_KEY"
        private const val GUIDE_STEP_LIST_KEY = "GUIDE_STEP_LIST_KEY"

        fun newInstance(
            guideStepList: ArrayList<GuideStep>,
            showBanner: Boolean
        ): HairEditViewGuideDialog {
            val dialog = HairEditViewGuideDialog()
            val args = Bundle()
            args.putBoolean(SHOW_BANNER_KEY, showBanner)
            args.putParcelableArrayList(GUIDE_STEP_LIST_KEY, guideStepList)
            dialog.arguments = args
            return dialog
        }

        fun showGuide(
            fragmentManager: FragmentManager,
            showBanner: Boolean,
            isSupportMask: Boolean,
            onDismissListener: (() -> Unit)?,
        ): HairEditViewGuideDialog {
            // Without mask support the WhiteMask step is left out, so the guide has two steps
            // instead of three.
            val guideStepList = if (isSupportMask) {
                arrayListOf(
                    GuideStep.TakePhoto,
                    GuideStep.WhiteMask,
                    GuideStep.MovePhoto
                )
            } else {
                arrayListOf(
                    GuideStep.TakePhoto,
                    GuideStep.MovePhoto
                )
            }

            return newInstance(
                guideStepList,
                showBanner
            ).apply {
                this.onDismissListener = onDismissListener
                // Shown with no tag, after the dismiss listener is set.
                show(fragmentManager, null)
            }
        }
    }
}
