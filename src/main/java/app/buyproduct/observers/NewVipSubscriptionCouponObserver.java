/*
 * Keeps the subscription fragment's price and coupon countdown in step with the observed coupon,
 * reading the selected product from the fragment's buy view model on each change.
 */
package app.buyproduct.observers;

import androidx.lifecycle.Observer;

import com.britefen.user.datastore.Coupon;
import com.britefen.user.ui.buyProduct.CouponCountdownTimer;
import com.britefen.user.ui.buyProduct.NewVIPSubscriptionFragment;

import app.data.CouponValidity;

/**
 * New subscription screen: each coupon change refreshes the price; the countdown starts once, for
 * a coupon that is still valid.
 */
public final class NewVipSubscriptionCouponObserver implements Observer<Coupon> {
    public final NewVIPSubscriptionFragment fragment;

    public NewVipSubscriptionCouponObserver(NewVIPSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Coupon coupon) {
        // The price refreshes before the timer check, so a coupon that fails the validity check
        // still reaches updatePrice.
        fragment.updatePrice(fragment.getBuyViewModel().getSelectedProductLiveData().getValue(), coupon);
        // While the fragment holds a timer, later coupons start no new one.
        if (fragment.getCountDownTimer() == null && CouponValidity.isValid(coupon)) {
            // The remaining time is in ms: a coupon valid until now plus 90000 starts a 90000 ms
            // countdown.
            long validTime = coupon.getValidTime() - System.currentTimeMillis();
            fragment.setCountDownTimer(new CouponCountdownTimer(fragment, validTime).start());
        }
    }
}
