/*
 * Wraps dismissing a dialog fragment in a Runnable so the dismissal can be posted or scheduled and
 * run later.
 */
package dialog;

import androidx.fragment.app.DialogFragment;

import com.solveno.common.widget.dialog.BaseDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogRunnable implements Runnable {
    public final BaseDialogFragment fragment;

    public DismissDialogRunnable(BaseDialogFragment baseDialogFragment) {
        this.fragment = baseDialogFragment;
    }

    @Override
    public final void run() {
        DialogFragment baseDialogFragment = this.fragment;
        // Touches BaseDialogFragment so its class is initialised.
        int marker = BaseDialogFragment.initMarker;
        Intrinsics.checkNotNullParameter(baseDialogFragment, "this$0");
        // dismissAllowingStateLoss is used because a deferred run may come after the host has
        // saved its state, when a plain dismiss would throw.
        baseDialogFragment.dismissAllowingStateLoss();
    }
}
