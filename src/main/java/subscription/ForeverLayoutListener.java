package subscription;

import android.view.View;

import com.britefen.user.ui.buyProduct.NewVIPSubscriptionFragment;

/**
 * Waits for the Forever product card's first layout, then aligns the coupon hint under it.
 */
public final class ForeverLayoutListener implements View.OnLayoutChangeListener {
    public final NewVIPSubscriptionFragment fragment;

    public ForeverLayoutListener(NewVIPSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        v.removeOnLayoutChangeListener(this);
        NewVIPSubscriptionFragment.alignCouponToView(fragment, v);
    }
}
