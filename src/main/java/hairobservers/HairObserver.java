package hairobservers;

import androidx.lifecycle.Observer;

import com.britefen.user.datastore.User;
import com.britefen.user.ui.buyProduct.NewVIPSubscriptionFragment;

/**
 * New subscription screen: a changed user rebuilds the user info text and decides again whether
 * the coupon hint shows (a VIP sees none).
 */
public final class HairObserver implements Observer<User> {
    public final NewVIPSubscriptionFragment fragment;

    public HairObserver(NewVIPSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(User user) {
        fragment.getBuyViewModel().onUserModelChanged(user);
        fragment.updateCouponViews(user, fragment.getBuyViewModel().getCouponLiveData().getValue());
    }
}
