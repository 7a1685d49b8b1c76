/*
 * Copies each buy-description text emitted by LiveData into the buyDescription view of the
 * subscription fragment. The fragment's binding must be set before the first emission; a null
 * binding throws UninitializedPropertyAccessException naming "binding" instead of updating the
 * view.
 */
package app.buyproduct.observers;

import android.text.SpannableString;

import androidx.lifecycle.Observer;

import com.britefen.user.databinding.FragmentVipSubscriptionBinding;
import com.britefen.user.ui.buyProduct.VIPSubscriptionFragment;

import kotlin.jvm.internal.Intrinsics;

public final class VipSubscriptionTextObserver implements Observer {
    /**
     * The fragment is read again on every change, and the observer keeps this reference for as
     * long as it stays registered.
     */
    public final VIPSubscriptionFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        VIPSubscriptionFragment vIPSubscriptionFragment = this.fragment;
        // The cast assumes the LiveData carries SpannableString; any other value type fails here
        // with ClassCastException.
        SpannableString spannableString = (SpannableString) obj;
        int i = VIPSubscriptionFragment.index;
        Intrinsics.checkNotNullParameter(vIPSubscriptionFragment, "this$0");
        FragmentVipSubscriptionBinding fragmentVipSubscriptionBinding = vIPSubscriptionFragment.binding;
        if (fragmentVipSubscriptionBinding != null) {
            fragmentVipSubscriptionBinding.buyDescription.setText(spannableString);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public VipSubscriptionTextObserver(VIPSubscriptionFragment fragment) {
        this.fragment = fragment;
    }
}
