/*
 * Waits for a ViewStub to inflate, then puts a GuideOneClickListener on the inflated view, passing
 * on the same binding and dialog it was built with. Because the wiring waits for inflation, the
 * click handler exists only once the stub's view does.
 */
package adjust;

import android.view.View;
import android.view.ViewStub;

import com.britefen.welderex.databinding.DialogAdjustBinding;
import com.britefen.welderex.ui.sudoku.adjust.AdjustDialog;

import kotlin.jvm.internal.Intrinsics;

public final class GuideOneInflateListener implements ViewStub.OnInflateListener {
    public final DialogAdjustBinding binding;

    public final AdjustDialog dialog;

    public GuideOneInflateListener(DialogAdjustBinding dialogAdjustBinding, AdjustDialog adjustDialog) {
        this.binding = dialogAdjustBinding;
        this.dialog = adjustDialog;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        DialogAdjustBinding dialogAdjustBinding = this.binding;
        AdjustDialog adjustDialog = this.dialog;
        AdjustDialog.Companion companion = AdjustDialog.Companion;
        Intrinsics.checkNotNullParameter(dialogAdjustBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(adjustDialog, "this$0");
        // The inflated view gets the listener, not the stub, because inflation replaces the stub
        // in the view hierarchy.
        view.setOnClickListener(new GuideOneClickListener(dialogAdjustBinding, adjustDialog));
    }
}
