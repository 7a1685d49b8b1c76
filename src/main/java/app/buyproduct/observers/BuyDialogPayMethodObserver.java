/*
 * Keeps the buy dialog's Alipay and WeChat buttons in step with the selected PayMethod, so that
 * for either of those two values exactly one button is marked selected. The binding is read again
 * before each button update, and a null binding throws UninitializedPropertyAccessException naming
 * "binding". The switch handles only Alipay and Wechat, and any other constant leaves both buttons
 * as they were.
 */
package app.buyproduct.observers;

import androidx.lifecycle.Observer;

import com.britefen.user.data.model.PayMethod;
import com.britefen.user.databinding.FragmentBuyProductDialogStyleBinding;
import com.britefen.user.ui.buyProduct.BuyDialogFragment1;

import kotlin.jvm.internal.Intrinsics;

public final class BuyDialogPayMethodObserver implements Observer {
    /**
     * This is the fragment whose binding holds the two payment buttons, and it is read on every
     * change.
     */
    public final BuyDialogFragment1 fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        BuyDialogFragment1 buyDialogFragment1 = this.fragment;
        PayMethod payMethod = (PayMethod) obj;
        int i = BuyDialogFragment1.defaultIndex;
        Intrinsics.checkNotNullParameter(buyDialogFragment1, "this$0");
        // A null PayMethod fails this check before the switch, so the observed LiveData must not
        // emit null.
        Intrinsics.checkNotNullExpressionValue(payMethod, "it");
        // Example: a Wechat emission that follows an Alipay one turns alipayButton from selected
        // to unselected and wechatButton from unselected to selected.
        switch (payMethod) {
            case Alipay: {
                FragmentBuyProductDialogStyleBinding fragmentBuyProductDialogStyleBinding = buyDialogFragment1.binding;
                if (fragmentBuyProductDialogStyleBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Both buttons are written on every change, not only the chosen one, so the button
                // chosen earlier loses its selected state.
                fragmentBuyProductDialogStyleBinding.alipayButton.setSelected(true);
                FragmentBuyProductDialogStyleBinding fragmentBuyProductDialogStyleBinding2 = buyDialogFragment1.binding;
                if (fragmentBuyProductDialogStyleBinding2 != null) {
                    fragmentBuyProductDialogStyleBinding2.wechatButton.setSelected(false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            }
            case Wechat: {
                FragmentBuyProductDialogStyleBinding fragmentBuyProductDialogStyleBinding3 = buyDialogFragment1.binding;
                if (fragmentBuyProductDialogStyleBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The Alipay button is cleared before the WeChat button is selected, which is the
                // reverse of the order used in the Alipay case.
                fragmentBuyProductDialogStyleBinding3.alipayButton.setSelected(false);
                FragmentBuyProductDialogStyleBinding fragmentBuyProductDialogStyleBinding4 = buyDialogFragment1.binding;
                if (fragmentBuyProductDialogStyleBinding4 != null) {
                    fragmentBuyProductDialogStyleBinding4.wechatButton.setSelected(true);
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

    public BuyDialogPayMethodObserver(BuyDialogFragment1 fragment) {
        this.fragment = fragment;
    }
}
