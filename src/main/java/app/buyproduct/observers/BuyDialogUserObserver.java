/*
 * Passes each emitted User on to the buy dialog's view model through onUserModelChanged, so user
 * changes reach the view model through the fragment that owns this observer.
 */
package app.buyproduct.observers;

import androidx.lifecycle.Observer;

import com.britefen.user.datastore.User;
import com.britefen.user.ui.buyProduct.BuyDialogFragment1;
import com.britefen.user.ui.buyProduct.BuyViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class BuyDialogUserObserver implements Observer {
    public final BuyDialogFragment1 fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        BuyDialogFragment1 buyDialogFragment1 = this.fragment;
        User user = (User) obj;
        int i = BuyDialogFragment1.defaultIndex;
        Intrinsics.checkNotNullParameter(buyDialogFragment1, "this$0");
        // The view model is fetched from the fragment on every change and is not cached in this
        // observer.
        BuyViewModel viewModel = buyDialogFragment1.getViewModel();
        // A null User fails this check, so onUserModelChanged is never called with null.
        Intrinsics.checkNotNullExpressionValue(user, "it");
        viewModel.onUserModelChanged(user);
    }

    public BuyDialogUserObserver(BuyDialogFragment1 fragment) {
        this.fragment = fragment;
    }
}
