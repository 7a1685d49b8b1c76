/*
 * Singleton observer whose onChanged casts the emitted value to String and reads the fragment's
 * static index, without changing any views or fields.
 */
package app.buyproduct.observers;

import androidx.lifecycle.Observer;

import com.britefen.user.ui.buyProduct.VIPSubscriptionFragment;

public final class VipSubscriptionTokenObserver implements Observer {
    public static final VipSubscriptionTokenObserver INSTANCE = new VipSubscriptionTokenObserver();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A value that is not a String fails this cast with ClassCastException.
        String str = (String) obj;
        int i = VIPSubscriptionFragment.index;
    }
}
