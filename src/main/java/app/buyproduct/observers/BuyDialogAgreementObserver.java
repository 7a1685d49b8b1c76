/*
 * Copies each agreement text emitted by LiveData into the agreement text view of the buy dialog
 * fragment. The fragment's binding must be assigned before the first emission; while it is still
 * null, the observer throws UninitializedPropertyAccessException naming "binding" and leaves the
 * view alone.
 */
package app.buyproduct.observers;

import android.text.SpannableString;

import androidx.lifecycle.Observer;

import com.britefen.user.databinding.FragmentBuyProductDialogStyleBinding;
import com.britefen.user.ui.buyProduct.BuyDialogFragment1;

import kotlin.jvm.internal.Intrinsics;

public final class BuyDialogAgreementObserver implements Observer {
    /**
     * The fragment is read again on every change, and the observer keeps this reference for as
     * long as it stays registered.
     */
    public final BuyDialogFragment1 fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        BuyDialogFragment1 buyDialogFragment1 = this.fragment;
        // The cast assumes the LiveData carries SpannableString; any other value type fails here
        // with ClassCastException.
        SpannableString spannableString = (SpannableString) obj;
        int i = BuyDialogFragment1.defaultIndex;
        Intrinsics.checkNotNullParameter(buyDialogFragment1, "this$0");
        FragmentBuyProductDialogStyleBinding fragmentBuyProductDialogStyleBinding = buyDialogFragment1.binding;
        if (fragmentBuyProductDialogStyleBinding != null) {
            fragmentBuyProductDialogStyleBinding.agreementText.setText(spannableString);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public BuyDialogAgreementObserver(BuyDialogFragment1 fragment) {
        this.fragment = fragment;
    }
}
