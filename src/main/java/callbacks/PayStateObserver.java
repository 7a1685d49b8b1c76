package callbacks;

import androidx.lifecycle.Observer;

import com.britefen.user.ui.buyProduct.VIPSubscriptionActivity;

/**
 * Subscription activity: the page's scroll progress (0 to 1) becomes the background layout's
 * gradient ratio. Its only caller passes kind 1.
 */
public final class PayStateObserver implements Observer<Float> {
    public final VIPSubscriptionActivity activity;
    public final int kind;

    public PayStateObserver(VIPSubscriptionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Float progress) {
        activity.binding.contentLayout.setGradientRatio(progress);
    }
}
