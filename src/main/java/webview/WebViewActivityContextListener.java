/*
 * Injects the activity's dependencies through its generated component when a context becomes
 * available, at most once per activity.
 */
package webview;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solveno.common.webview.Hilt_WebViewActivity;
import com.solveno.common.webview.WebViewActivity_GeneratedInjector;

/**
 * Runs dependency injection the first time the activity's context becomes available.
 */
public final class WebViewActivityContextListener implements OnContextAvailableListener {
    public final Hilt_WebViewActivity activity;

    public WebViewActivityContextListener(Hilt_WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The activity's injected flag is set before injecting, so a later context callback for
        // the same activity skips a second injection.
        if (!activity.injected) {
            activity.injected = true;
            ((WebViewActivity_GeneratedInjector) activity.generatedComponent()).injectWebViewActivity();
        }
    }
}
