/*
 * Injects the WXPayEntryActivity once its context is available. The activity's component is cast
 * to its injector type and handed the activity, cast to WXPayEntryActivity.
 */
package listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.britefen.welderex.wxapi.Hilt_WXPayEntryActivity;
import com.britefen.welderex.wxapi.WXPayEntryActivity;
import com.britefen.welderex.wxapi.WXPayEntryActivity_GeneratedInjector;

/**
 * Runs dependency injection the first time the activity's context becomes available.
 */
public final class WXPayEntryContextListener implements OnContextAvailableListener {
    public final Hilt_WXPayEntryActivity activity;

    public WXPayEntryContextListener(Hilt_WXPayEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Reads the activity's injected flag, so injection is skipped whenever that flag is
        // already true, however often the listener runs.
        if (!activity.injected) {
            activity.injected = true;
            ((WXPayEntryActivity_GeneratedInjector) activity.generatedComponent())
                    .injectWXPayEntryActivity((WXPayEntryActivity) activity);
        }
    }
}
