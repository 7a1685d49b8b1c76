/*
 * Writes each description the observed LiveData emits into the binding's buyDescription text view,
 * replacing whatever text it showed before.
 */
package app.buyproduct.observers;

import android.text.SpannableString;

import androidx.lifecycle.Observer;

import com.britefen.user.ui.buyProduct.NewVIPSubscriptionFragment;

/**
 * New subscription screen: the clickable purchase description goes to buyDescription.
 */
public final class NewVipSubscriptionDescriptionObserver implements Observer<SpannableString> {
    /**
     * Kept so the binding can be reached on every change; the observer holds no other state.
     */
    public final NewVIPSubscriptionFragment fragment;

    public NewVipSubscriptionDescriptionObserver(NewVIPSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(SpannableString spannableString) {
        fragment.binding.buyDescription.setText(spannableString);
    }
}
