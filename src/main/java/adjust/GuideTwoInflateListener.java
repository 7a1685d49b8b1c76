/*
 * Mirrors GuideOneInflateListener for the second guide: when its ViewStub inflates, the inflated
 * view gets a GuideTwoClickListener built from the stored dialog and binding. Here the arguments
 * go dialog first, then binding, which is the reverse of the guide-one pair, so each constructor
 * must be called in its own order.
 */
package adjust;

import android.view.View;
import android.view.ViewStub;

import com.britefen.welderex.databinding.DialogAdjustBinding;
import com.britefen.welderex.ui.sudoku.adjust.AdjustDialog;

import kotlin.jvm.internal.Intrinsics;

public final class GuideTwoInflateListener implements ViewStub.OnInflateListener {
    public final AdjustDialog dialog;

    public final DialogAdjustBinding binding;

    public GuideTwoInflateListener(AdjustDialog adjustDialog, DialogAdjustBinding dialogAdjustBinding) {
        this.dialog = adjustDialog;
        this.binding = dialogAdjustBinding;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        AdjustDialog adjustDialog = this.dialog;
        DialogAdjustBinding dialogAdjustBinding = this.binding;
        AdjustDialog.Companion companion = AdjustDialog.Companion;
        Intrinsics.checkNotNullParameter(adjustDialog, "this$0");
        Intrinsics.checkNotNullParameter(dialogAdjustBinding, "$this_apply");
        // A new listener is created on inflation, and a stub inflates only once, so each overlay
        // has a single listener.
        view.setOnClickListener(new GuideTwoClickListener(adjustDialog, dialogAdjustBinding));
    }
}
