/*
 * Passes each emitted Rect to the activity's content layout as its top bar region. The activity's
 * binding must be set before the first emission, otherwise UninitializedPropertyAccessException
 * naming "binding" is thrown.
 */
package app.buyproduct.observers;

import android.graphics.Rect;

import androidx.lifecycle.Observer;

import com.britefen.user.databinding.ActivityVipSubscriptionBinding;
import com.britefen.user.ui.buyProduct.VIPSubscriptionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VipActivityRectObserver implements Observer {
    /**
     * This is the activity whose binding holds the content layout, and it is read on every change.
     */
    public final VIPSubscriptionActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        VIPSubscriptionActivity vIPSubscriptionActivity = this.activity;
        // A value of any other type fails this cast with ClassCastException.
        Rect rect = (Rect) obj;
        Intrinsics.checkNotNullParameter(vIPSubscriptionActivity, "this$0");
        ActivityVipSubscriptionBinding activityVipSubscriptionBinding = vIPSubscriptionActivity.binding;
        if (activityVipSubscriptionBinding != null) {
            activityVipSubscriptionBinding.contentLayout.setTopBarRegion(rect);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public VipActivityRectObserver(VIPSubscriptionActivity activity) {
        this.activity = activity;
    }
}
