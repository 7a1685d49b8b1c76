/*
 * Copies each contact-us text emitted by LiveData into the contactUsDescription view of the
 * subscription fragment. The fragment's binding must be set before the first emission; a null
 * binding throws UninitializedPropertyAccessException naming "binding" instead of updating the
 * view.
 */
package app.buyproduct.observers;

import android.text.SpannableString;

import androidx.lifecycle.Observer;

import com.britefen.user.databinding.FragmentNewVipSubscriptionBinding;
import com.britefen.user.ui.buyProduct.NewVIPSubscriptionFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NewVipSubscriptionTextObserver implements Observer {
    /**
     * The fragment is read again on every change, and the observer keeps this reference for as
     * long as it stays registered.
     */
    public final NewVIPSubscriptionFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        NewVIPSubscriptionFragment newVIPSubscriptionFragment = this.fragment;
        // The cast assumes the LiveData carries SpannableString; any other value type fails here
        // with ClassCastException.
        SpannableString spannableString = (SpannableString) obj;
        Intrinsics.checkNotNullParameter(newVIPSubscriptionFragment, "this$0");
        FragmentNewVipSubscriptionBinding fragmentNewVipSubscriptionBinding = newVIPSubscriptionFragment.binding;
        if (fragmentNewVipSubscriptionBinding != null) {
            fragmentNewVipSubscriptionBinding.contactUsDescription.setText(spannableString);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public NewVipSubscriptionTextObserver(NewVIPSubscriptionFragment fragment) {
        this.fragment = fragment;
    }
}
