/*
 * Runs dependency injection for the subscription activity as soon as a context becomes available.
 * The injected flag stored on the activity limits injection to once per activity instance, even if
 * the listener is called again.
 */
package app.buyproduct.observers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.britefen.user.ui.buyProduct.Hilt_VIPSubscriptionActivity;
import com.britefen.user.ui.buyProduct.VIPSubscriptionActivity;
import com.britefen.user.ui.buyProduct.VIPSubscriptionActivity_GeneratedInjector;

public final class VipActivityContextListener implements OnContextAvailableListener {
    /**
     * The injected flag is read and written on this activity, so the flag is shared with any other
     * code that checks it.
     */
    public final Hilt_VIPSubscriptionActivity activity;

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        Hilt_VIPSubscriptionActivity hilt_VIPSubscriptionActivity = this.activity;
        if (!hilt_VIPSubscriptionActivity.injected) {
            // The flag is set before inject() runs, so a nested call that arrives during injection
            // skips the block.
            hilt_VIPSubscriptionActivity.injected = true;
            // This throws ClassCastException if the component does not implement the activity's
            // injector type.
            VIPSubscriptionActivity_GeneratedInjector injector = (VIPSubscriptionActivity_GeneratedInjector) hilt_VIPSubscriptionActivity.generatedComponent();
            // the cast checks that the activity really is a VIPSubscriptionActivity
            VIPSubscriptionActivity vipSubscriptionActivity = (VIPSubscriptionActivity) hilt_VIPSubscriptionActivity;
            injector.inject();
        }
    }

    public VipActivityContextListener(Hilt_VIPSubscriptionActivity activity) {
        this.activity = activity;
    }
}
