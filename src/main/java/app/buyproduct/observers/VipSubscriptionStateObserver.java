/*
 * Handles click events from BuyViewModel for the subscription fragment. A buy-description click
 * opens SubscribeTipsDialog, a contact-us click starts a feedback email through ShareUtils, and a
 * login click opens the login dialog only when the user is not logged in. Every other event is
 * ignored. The first two branches first change the clicked text's highlight colour to a colour
 * resource, and they read the binding, which must already be set.
 */
package app.buyproduct.observers;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.britefen.user.databinding.FragmentVipSubscriptionBinding;
import com.britefen.user.ui.buyProduct.BuyViewModel;
import com.britefen.user.ui.buyProduct.SubscribeTipsDialog;
import com.britefen.user.ui.buyProduct.VIPSubscriptionFragment;
import com.britefen.user.ui.login.LoginDialogFragment;

import app.util2.ShareUtils;

import kotlin.jvm.internal.Intrinsics;

public final class VipSubscriptionStateObserver implements Observer {
    /**
     * This fragment supplies the binding, the context, the child fragment manager and the view
     * model used by the branches.
     */
    public final VIPSubscriptionFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        VIPSubscriptionFragment vIPSubscriptionFragment = this.fragment;
        BuyViewModel.UiEvent uiEvent = (BuyViewModel.UiEvent) obj;
        int i = VIPSubscriptionFragment.index;
        Intrinsics.checkNotNullParameter(vIPSubscriptionFragment, "this$0");
        // Events are matched by equality with singleton instances, so only those exact objects, or
        // objects equal to them, trigger a branch.
        if (Intrinsics.areEqual(uiEvent, BuyViewModel.UiEvent.ClickEvent.BuyDescriptionClick.INSTANCE)) {
            FragmentVipSubscriptionBinding fragmentVipSubscriptionBinding = vIPSubscriptionFragment.binding;
            if (fragmentVipSubscriptionBinding != null) {
                // The highlight colour is replaced before the dialog opens, and the dialog is
                // added to the child fragment manager with an empty tag.
                fragmentVipSubscriptionBinding.buyDescription.setHighlightColor(ContextCompat.getColor(vIPSubscriptionFragment.requireContext(), 17170445));
                new SubscribeTipsDialog().show(vIPSubscriptionFragment.getChildFragmentManager(), "");
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (Intrinsics.areEqual(uiEvent, BuyViewModel.UiEvent.ClickEvent.ContactUsClick.INSTANCE)) {
            FragmentVipSubscriptionBinding fragmentVipSubscriptionBinding2 = vIPSubscriptionFragment.binding;
            if (fragmentVipSubscriptionBinding2 != null) {
                // The contact-us text gets the same colour resource before the feedback email is
                // started for this fragment.
                fragmentVipSubscriptionBinding2.contactUsDescription.setHighlightColor(ContextCompat.getColor(vIPSubscriptionFragment.requireContext(), 17170445));
                ShareUtils.sendFeedbackEmail(vIPSubscriptionFragment);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (Intrinsics.areEqual(uiEvent, BuyViewModel.UiEvent.ClickEvent.LoginClick.INSTANCE) && !vIPSubscriptionFragment.getViewModel().isLogin()) {
            LoginDialogFragment.Companion companion = LoginDialogFragment.Companion;
            FragmentManager childFragmentManager = vIPSubscriptionFragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            // The dialog is shown through this fragment's child fragment manager, not the
            // activity's.
            companion.showDialog(childFragmentManager);
        }
    }

    public VipSubscriptionStateObserver(VIPSubscriptionFragment fragment) {
        this.fragment = fragment;
    }
}
