/*
 * Handles a tap on the first guide overlay of the adjust dialog. It hides that overlay and records
 * through the dialog's main view model that step one was shown. It then reveals the second guide
 * overlay unless the scale-gesture tips LiveData already holds true. GuideOneInflateListener
 * attaches it once the first guide's stub inflates.
 */
package adjust;

import android.view.View;

import com.britefen.welderex.databinding.DialogAdjustBinding;
import com.britefen.welderex.ui.sudoku.adjust.AdjustDialog;

import kotlin.jvm.internal.Intrinsics;

public final class GuideOneClickListener implements View.OnClickListener {
    public final DialogAdjustBinding binding;

    public final AdjustDialog dialog;

    public GuideOneClickListener(DialogAdjustBinding dialogAdjustBinding, AdjustDialog adjustDialog) {
        this.binding = dialogAdjustBinding;
        this.dialog = adjustDialog;
    }

    @Override
    public final void onClick(View view) {
        DialogAdjustBinding dialogAdjustBinding = this.binding;
        AdjustDialog adjustDialog = this.dialog;
        AdjustDialog.Companion companion = AdjustDialog.Companion;
        Intrinsics.checkNotNullParameter(dialogAdjustBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(adjustDialog, "this$0");
        View view2 = dialogAdjustBinding.dialogAdjustGuideOne;
        Intrinsics.checkNotNullExpressionValue(view2, "dialogAdjustGuideOne");
        // 8 is View.GONE, so the overlay leaves the layout and takes no further taps.
        view2.setVisibility(8);
        adjustDialog.getMainViewModel().setHasShowHairEditStepOne();
        // areEqual against Boolean.TRUE treats a null LiveData value as false, so guide two still
        // appears before the tips value has ever been set.
        if (Intrinsics.areEqual(adjustDialog.getMainViewModel().getShowScaleGestureTipsLiveData().getValue(), Boolean.TRUE)) {
            return;
        }
        View view3 = dialogAdjustBinding.dialogAdjustGuideTwo;
        Intrinsics.checkNotNullExpressionValue(view3, "dialogAdjustGuideTwo");
        view3.setVisibility(0);
    }
}
