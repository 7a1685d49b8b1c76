/*
 * One observer type serves two screens and picks its behavior from the kind given at construction.
 * Kind 0 shows or hides the main toolbar from a Boolean, and any other kind hands an Integer to a
 * subscription selection observer.
 */
package app.ui.observers;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.britefen.welderex.databinding.MainFragmentBinding;
import com.britefen.welderex.ui.main.MainFragment;
import com.britefen.user.ui.buyProduct.NewVIPSubscriptionFragment;

import app.buyproduct.observers.NewVipSubscriptionSelectionObserver;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchingObserver implements Observer {
    /**
     * Sets both how fragment is cast and what value type is expected, so the two must match or
     * onChanged throws ClassCastException.
     */
    public final int kind;
    public final Fragment fragment;

    public SwitchingObserver(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                MainFragment mainFragment = (MainFragment) this.fragment;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                MainFragmentBinding mainFragmentBinding = mainFragment.binding;
                if (mainFragmentBinding != null) {
                    // True makes the toolbar invisible (4) while keeping its space in the layout;
                    // false makes it visible (0).
                    mainFragmentBinding.toolbar.setVisibility(bool.booleanValue() ? 4 : 0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                // A fresh delegate is built for every change, so nothing it keeps carries over to
                // the next value.
                new NewVipSubscriptionSelectionObserver((NewVIPSubscriptionFragment) this.fragment).onChanged((Integer) obj);
                return;
        }
    }
}
