/*
 * On a context-available call, unless already injected, it casts the activity's component to
 * ImageViewerActivity_GeneratedInjector and calls its inject method.
 */
package listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.britefen.welderex.ui.main.imageViewer.Hilt_ImageViewerActivity;
import com.britefen.welderex.ui.main.imageViewer.ImageViewerActivity_GeneratedInjector;

/**
 * Runs dependency injection the first time the activity's context becomes available.
 */
public final class ImageViewerActivityContextListener implements OnContextAvailableListener {
    public final Hilt_ImageViewerActivity activity;

    public ImageViewerActivityContextListener(Hilt_ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((ImageViewerActivity_GeneratedInjector) activity.generatedComponent()).inject();
        }
    }
}
