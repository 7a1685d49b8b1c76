/*
 * Reacts to each HaircutEditUiModel by returning the main screen to its default state, resetting
 * the edit view's scale and offsets, loading the model, and then perhaps showing one guide dialog.
 * Which guide appears depends on two LiveData flags in the main view model and on whether the
 * model is a real photo, and each dialog gets its own dismiss callback.
 */
package com.britefen.welderex.ui.style;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.britefen.welderex.databinding.FragmentHairStyleBinding;
import com.britefen.welderex.ui.style.guide.GuideStep;
import com.britefen.welderex.ui.style.guide.HairEditViewGuideDialog;
import com.britefen.welderex.ui.style.widget.HairCutEditView;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HaircutEditObserver implements Observer {
    public final ChangeHairStyleFragment fragment;

    public HaircutEditObserver(ChangeHairStyleFragment changeHairStyleFragment) {
        this.fragment = changeHairStyleFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        final ChangeHairStyleFragment changeHairStyleFragment = this.fragment;
        HaircutEditUiModel haircutEditUiModel = (HaircutEditUiModel) obj;
        int i = ChangeHairStyleFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(changeHairStyleFragment, "this$0");
        changeHairStyleFragment.getMainViewModel().showDefaultState();
        FragmentHairStyleBinding fragmentHairStyleBinding = changeHairStyleFragment.binding;
        // The binding is read twice, and each read throws UninitializedPropertyAccessException if
        // it is null, so this observer must only fire while the binding is set.
        if (fragmentHairStyleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Reset zoom and translation before showing the new haircut
        HairCutEditView hairCutEditView = fragmentHairStyleBinding.hairCutEditView;
        hairCutEditView.setModelScale(1.0f);
        hairCutEditView.getHairTranslateDetector().setMoveX(0.0f);
        hairCutEditView.getHairTranslateDetector().setMoveY(0.0f);
        // Requests a redraw so the reset scale and offsets take effect before setupData loads the
        // new model.
        hairCutEditView.invalidate();
        FragmentHairStyleBinding fragmentHairStyleBinding2 = changeHairStyleFragment.binding;
        if (fragmentHairStyleBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        HairCutEditView hairCutEditView2 = fragmentHairStyleBinding2.hairCutEditView;
        Intrinsics.checkNotNullExpressionValue(haircutEditUiModel, "it");
        hairCutEditView2.setupData(haircutEditUiModel);
        final boolean z = haircutEditUiModel.isRealPhoto();
        // Only an explicit FALSE counts as not yet shown; a null value, as before the LiveData is
        // set, behaves like TRUE and skips this guide.
        if (Intrinsics.areEqual(changeHairStyleFragment.getMainViewModel().getHasShowHairEditStepOneLiveData().getValue(), Boolean.FALSE)) {
            if (z) {
                HairEditViewGuideDialog.Factory factory2 = HairEditViewGuideDialog.Factory;
                FragmentManager childFragmentManager = changeHairStyleFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                // The banner flag is true only when ads are enabled and isHuaweiChannel() is
                // false: enabled ads with a false channel check give true, while a true channel
                // check gives false whatever the ad setting. Real photos get the step-one callback
                // and other photos the step-two one.
                factory2.showGuide(childFragmentManager, !changeHairStyleFragment.getMainViewModel().isHuaweiChannel() && changeHairStyleFragment.getMainViewModel().isAdEnabled(), true, new ShowHaircutEditStepsOneLambda(changeHairStyleFragment));
                return;
            } else {
                HairEditViewGuideDialog.Factory factory22 = HairEditViewGuideDialog.Factory;
                FragmentManager childFragmentManager2 = changeHairStyleFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "childFragmentManager");
                factory22.showGuide(childFragmentManager2, !changeHairStyleFragment.getMainViewModel().isHuaweiChannel() && changeHairStyleFragment.getMainViewModel().isAdEnabled(), false, new ShowHaircutEditStepsTwoLambda(changeHairStyleFragment));
                return;
            }
        }
        // The step-three guide appears only for a real photo whose step-one flag is not FALSE and
        // whose step-two flag is FALSE; every other combination ends here with no dialog.
        if (!Intrinsics.areEqual(changeHairStyleFragment.getMainViewModel().getHasShowHairEditStepTwoLiveData().getValue(), Boolean.FALSE) || !z) {
            return;
        }
        final ShowHaircutEditStepsThreeLambda dismissCallback = new ShowHaircutEditStepsThreeLambda(changeHairStyleFragment);
        FragmentManager childFragmentManager3 = changeHairStyleFragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager3, "childFragmentManager");
        boolean z2 = !changeHairStyleFragment.getMainViewModel().isHuaweiChannel() && changeHairStyleFragment.getMainViewModel().isAdEnabled();
        // Built here instead of through the factory, with a single WhiteMask step; it goes into
        // the fragment arguments with the banner flag so both are kept if the dialog is recreated.
        ArrayList guideSteps = CollectionsKt.arrayListOf(GuideStep.WhiteMask.INSTANCE);
        HairEditViewGuideDialog hairEditViewGuideDialog = new HairEditViewGuideDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("SHOW_BANNER_KEY", z2);
        bundle.putParcelableArrayList("GUIDE_STEP_LIST_KEY", guideSteps);
        hairEditViewGuideDialog.setArguments(bundle);
        // The step-three callback runs when the dialog is dismissed; show adds the dialog to the
        // child fragment manager without a tag.
        hairEditViewGuideDialog.setOnDismissListener(dismissCallback);
        hairEditViewGuideDialog.show(childFragmentManager3, (String) null);
    }
}
