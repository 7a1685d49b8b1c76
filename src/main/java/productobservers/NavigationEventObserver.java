/*
 * Turns the buy view model's UI events into actions on the subscription fragment: the tips dialog,
 * a feedback email or the login dialog. Events are compared by identity with the singleton
 * INSTANCE objects, so any other event does nothing here.
 */
package productobservers;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.britefen.user.ui.buyProduct.BuyViewModel;
import com.britefen.user.ui.buyProduct.NewVIPSubscriptionFragment;
import com.britefen.user.ui.buyProduct.SubscribeTipsDialog;
import com.britefen.user.ui.login.LoginDialogFragment;

import app.util2.ShareUtils;

/**
 * New subscription screen: the text links' clicks open the subscription tips, the feedback mail
 * or, for a user not logged in, the login dialog.
 */
public final class NavigationEventObserver implements Observer<BuyViewModel.UiEvent> {
    public final NewVIPSubscriptionFragment fragment;

    public NavigationEventObserver(NewVIPSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(BuyViewModel.UiEvent uiEvent) {
        // The tapped text's highlight colour is set to transparent, so the link leaves no coloured
        // highlight behind it.
        int transparent = ContextCompat.getColor(fragment.requireContext(), android.R.color.transparent);
        if (uiEvent == BuyViewModel.UiEvent.ClickEvent.BuyDescriptionClick.INSTANCE) {
            fragment.binding.buyDescription.setHighlightColor(transparent);
            new SubscribeTipsDialog().show(fragment.getChildFragmentManager(), "");
        } else if (uiEvent == BuyViewModel.UiEvent.ClickEvent.ContactUsClick.INSTANCE) {
            fragment.binding.contactUsDescription.setHighlightColor(transparent);
            ShareUtils.sendFeedbackEmail(fragment);
        } else if (uiEvent == BuyViewModel.UiEvent.ClickEvent.UserChanged.INSTANCE
                && !fragment.getBuyViewModel().isLogin()) {
            // UserChanged opens the login dialog only while the view model reports no logged-in
            // user; for a logged-in user the event is ignored.
            LoginDialogFragment.Companion.showDialog(fragment.getChildFragmentManager());
        }
    }
}
