/*
 * Observer whose type field picks one of two behaviors: type 0 treats the fragment as a
 * HairDetailFragment and reacts to User updates, while any other value forwards Coupon updates to
 * a NewVipSubscriptionCouponObserver for a NewVIPSubscriptionFragment.
 */
package com.britefen.welderex.ui.main.hair;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.britefen.user.datastore.Coupon;
import com.britefen.user.datastore.User;
import com.britefen.user.ui.buyProduct.NewVIPSubscriptionFragment;

import account.UserAccountKt;
import app.buyproduct.observers.NewVipSubscriptionCouponObserver;

import kotlin.jvm.internal.Intrinsics;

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
                // Fails with an exception if the fragment or the emitted User is null, before any
                // VIP check.
                Intrinsics.checkNotNullParameter(hairDetailFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Once the user is a VIP, the kept data is removed in the background.
                if (UserAccountKt.isVip(it)) {
                    hairDetailFragment.getViewModel().removeDataWhenIsVip();
                    return;
                }
                // Non-VIP users leave the kept data untouched.
                return;
            default:
                // A new delegate observer is created on every emission; a wrong fragment or value
                // type throws ClassCastException.
                new NewVipSubscriptionCouponObserver((NewVIPSubscriptionFragment) this.fragment).onChanged((Coupon) obj);
                return;
        }
    }
}
