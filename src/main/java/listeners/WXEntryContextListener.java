/*
 * When the activity's context becomes available and it is not yet injected, its component is cast
 * to the WXEntryActivity injector and asked to inject the activity itself.
 */
package listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.britefen.welderex.wxapi.Hilt_WXEntryActivity;
import com.britefen.welderex.wxapi.WXEntryActivity;
import com.britefen.welderex.wxapi.WXEntryActivity_GeneratedInjector;

/**
 * Runs dependency injection the first time the activity's context becomes available.
 */
public final class WXEntryContextListener implements OnContextAvailableListener {
    public final Hilt_WXEntryActivity activity;

    public WXEntryContextListener(Hilt_WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set before injecting, so any later call sees true and skips. The injector receives
            // the activity cast to WXEntryActivity, so the instance must be one.
            activity.injected = true;
            ((WXEntryActivity_GeneratedInjector) activity.generatedComponent())
                    .injectWXEntryActivity((WXEntryActivity) activity);
        }
    }
}
