package subscription;

import android.view.View;

import com.britefen.user.ui.buyProduct.NewVIPSubscriptionFragment;

/**
 * Waits for the coupon hint's first layout, then aligns it under the given product card.
 */
public final class CouponAlignListener implements View.OnLayoutChangeListener {
    public final NewVIPSubscriptionFragment fragment;
    public final View view;

    public CouponAlignListener(NewVIPSubscriptionFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        v.removeOnLayoutChangeListener(this);
        NewVIPSubscriptionFragment.alignCouponToView(fragment, view);
    }
}
