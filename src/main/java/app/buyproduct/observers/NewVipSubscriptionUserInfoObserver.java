package app.buyproduct.observers;

import android.text.SpannableString;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.britefen.user.ui.buyProduct.NewVIPSubscriptionFragment;

/**
 * New subscription screen: the user info text (nickname, or the login link) goes to linkText.
 */
public final class NewVipSubscriptionUserInfoObserver implements Observer<SpannableString> {
    public final NewVIPSubscriptionFragment fragment;

    public NewVipSubscriptionUserInfoObserver(NewVIPSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(SpannableString spannableString) {
        // Transparent highlight hides the tap flash on the link text.
        fragment.binding.linkText.setHighlightColor(ContextCompat.getColor(fragment.requireContext(), android.R.color.transparent));
        fragment.binding.linkText.setText(spannableString);
    }
}
