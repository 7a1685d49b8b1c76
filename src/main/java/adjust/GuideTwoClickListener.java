/*
 * Handles a tap on the second guide overlay. It first calls setShowScaleGestureTips on the
 * dialog's main view model, then hides the overlay. GuideOneClickListener reads the scale-gesture
 * tips LiveData from that same view model before showing this overlay, so the two listeners work
 * through shared state.
 */
package adjust;

import android.view.View;

import com.britefen.welderex.databinding.DialogAdjustBinding;
import com.britefen.welderex.ui.sudoku.adjust.AdjustDialog;

import kotlin.jvm.internal.Intrinsics;

public final class GuideTwoClickListener implements View.OnClickListener {
    public final AdjustDialog dialog;

    public final DialogAdjustBinding binding;

    public GuideTwoClickListener(AdjustDialog adjustDialog, DialogAdjustBinding dialogAdjustBinding) {
        this.dialog = adjustDialog;
        this.binding = dialogAdjustBinding;
    }

    @Override
    public final void onClick(View view) {
        AdjustDialog adjustDialog = this.dialog;
        DialogAdjustBinding dialogAdjustBinding = this.binding;
        AdjustDialog.Companion companion = AdjustDialog.Companion;
        Intrinsics.checkNotNullParameter(adjustDialog, "this$0");
        Intrinsics.checkNotNullParameter(dialogAdjustBinding, "$this_apply");
        adjustDialog.getMainViewModel().setShowScaleGestureTips();
        View view2 = dialogAdjustBinding.dialogAdjustGuideTwo;
        Intrinsics.checkNotNullExpressionValue(view2, "dialogAdjustGuideTwo");
        // 8 is View.GONE; the overlay is hidden only after the view model call.
        view2.setVisibility(8);
    }
}
