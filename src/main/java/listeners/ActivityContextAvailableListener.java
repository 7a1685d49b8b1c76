/*
 * Listens for the moment the preview activity gains a context. On that call, unless already
 * injected, it casts the activity's component to its injector type and calls
 * injectHiltPreviewActivity on it.
 */
package listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.britefen.welderex.ui.Hilt_HiltPreviewActivity;
import com.britefen.welderex.ui.HiltPreviewActivity_GeneratedInjector;

/**
 * Runs dependency injection the first time the preview activity's context becomes available.
 */
public final class ActivityContextAvailableListener implements OnContextAvailableListener {
    public final Hilt_HiltPreviewActivity activity;

    public ActivityContextAvailableListener(Hilt_HiltPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The injected flag lives on the activity, so injection is skipped whenever it is already
        // true, even if this listener fires again.
        if (!activity.injected) {
            // Setting the flag before injecting means a second call, even one made during
            // injection, finds it already true and skips.
            activity.injected = true;
            ((HiltPreviewActivity_GeneratedInjector) activity.generatedComponent()).injectHiltPreviewActivity();
        }
    }
}
