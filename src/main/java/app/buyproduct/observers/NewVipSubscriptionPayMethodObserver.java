/*
 * Keeps the subscription fragment's Alipay and WeChat buttons in step with the selected PayMethod,
 * so that for either of those two values exactly one button is marked selected. The binding is
 * read again before each button update, and a null binding throws
 * UninitializedPropertyAccessException naming "binding". The switch handles only Alipay and
 * Wechat, and any other constant leaves both buttons unchanged.
 */
package app.buyproduct.observers;

import androidx.lifecycle.Observer;

import com.britefen.user.data.model.PayMethod;
import com.britefen.user.databinding.FragmentNewVipSubscriptionBinding;
import com.britefen.user.ui.buyProduct.NewVIPSubscriptionFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NewVipSubscriptionPayMethodObserver implements Observer {
    /**
     * This is the fragment whose binding holds the two payment buttons, and it is read on every
     * change.
     */
    public final NewVIPSubscriptionFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        NewVIPSubscriptionFragment newVIPSubscriptionFragment = this.fragment;
        PayMethod payMethod = (PayMethod) obj;
        Intrinsics.checkNotNullParameter(newVIPSubscriptionFragment, "this$0");
        // A null PayMethod fails this check before the switch, so the observed LiveData must not
        // emit null.
        Intrinsics.checkNotNullExpressionValue(payMethod, "it");
        // Example: an Alipay emission that follows a Wechat one sets alipayButton to selected and
        // wechatButton to unselected.
        switch (payMethod) {
            case Alipay: {
                FragmentNewVipSubscriptionBinding fragmentNewVipSubscriptionBinding = newVIPSubscriptionFragment.binding;
                if (fragmentNewVipSubscriptionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Both buttons are written on every change, so whichever button was selected
                // before loses its selected state.
                fragmentNewVipSubscriptionBinding.alipayButton.setSelected(true);
                FragmentNewVipSubscriptionBinding fragmentNewVipSubscriptionBinding2 = newVIPSubscriptionFragment.binding;
                if (fragmentNewVipSubscriptionBinding2 != null) {
                    fragmentNewVipSubscriptionBinding2.wechatButton.setSelected(false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            }
            case Wechat: {
                FragmentNewVipSubscriptionBinding fragmentNewVipSubscriptionBinding3 = newVIPSubscriptionFragment.binding;
                if (fragmentNewVipSubscriptionBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The Alipay button is cleared first and the WeChat button is selected second,
                // which mirrors the Alipay case.
                fragmentNewVipSubscriptionBinding3.alipayButton.setSelected(false);
                FragmentNewVipSubscriptionBinding fragmentNewVipSubscriptionBinding4 = newVIPSubscriptionFragment.binding;
                if (fragmentNewVipSubscriptionBinding4 != null) {
                    fragmentNewVipSubscriptionBinding4.wechatButton.setSelected(true);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            }
            // Any other PayMethod constant falls through here and changes neither button.
            default:
                break;
        }
    }

    public NewVipSubscriptionPayMethodObserver(NewVIPSubscriptionFragment fragment) {
        this.fragment = fragment;
    }
}
