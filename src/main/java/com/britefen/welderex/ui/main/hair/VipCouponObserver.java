package com.britefen.welderex.ui.main.hair;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.britefen.user.datastore.Coupon;
import com.britefen.user.datastore.User;
import com.britefen.user.ui.buyProduct.CouponCountdownTimer;
import com.britefen.user.ui.buyProduct.NewVIPSubscriptionFragment;

import h5.h_2;

import java.util.Objects;

import app.data.CouponValidity;

import n5.e0_2;
import n5.f_2;

import p3.UserExtensions;

/**
 * One observer for two fragments: type 0 needs a HairDetailFragment and a User, and any other type
 * needs a NewVIPSubscriptionFragment and a Coupon. A mismatched pair fails the casts.
 */
public final class VipCouponObserver implements Observer {
    public final int type;
    public final Fragment fragment;

    public VipCouponObserver(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                HairDetailFragment hairDetailFragment = (HairDetailFragment) this.fragment;
                User it = (User) obj;
                HairDetailFragment.Companion companion = HairDetailFragment.companion;
                h_2.f(hairDetailFragment, "this$0");
                h_2.e(it, "it");
                // Once the user is a VIP, the kept data is removed in the background.
                if (UserExtensions.isVip(it)) {
                    HairDetailViewModel viewModel = hairDetailFragment.getViewModel();
                    Objects.requireNonNull(viewModel);
                    // Launched in the view model's scope, so the work is cancelled when that view
                    // model is cleared.
                    f_2.b(ViewModelKt.getViewModelScope(viewModel), e0_2.b, null, new HairDetailViewModel$removeDataWhenIsVip$1(viewModel, null), 2);
                    return;
                }
                return;
            default:
                NewVIPSubscriptionFragment newVIPSubscriptionFragment = (NewVIPSubscriptionFragment) this.fragment;
                Coupon coupon = (Coupon) obj;
                int i = NewVIPSubscriptionFragment.$stable;
                h_2.f(newVIPSubscriptionFragment, "this$0");
                // The price is refreshed on every coupon change, even after the timer already
                // runs.
                newVIPSubscriptionFragment.updatePrice(newVIPSubscriptionFragment.getViewModel().selectedProduct.getValue(), coupon);
                // The countdown is started only once, and only for a coupon that is still valid.
                if (newVIPSubscriptionFragment.countDownTimer == null) {
                    h_2.e(coupon, "it");
                    if (CouponValidity.isValid(coupon)) {
                        // Remaining lifetime in milliseconds, e.g. a valid time of 1,000,000 at a
                        // current time of 400,000 gives 600,000.
                        long validTime = coupon.getValidTime() - System.currentTimeMillis();
                        newVIPSubscriptionFragment.countDownTimer = new CouponCountdownTimer(newVIPSubscriptionFragment, validTime).start();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
