/*
 * Fades in the subscription fragment's top bar as an emitted fraction grows, using that fraction
 * for both the alpha of a fixed background colour and the bar's elevation. Each update looks the
 * colour up through the fragment's context, so the fragment must be attached when it runs. The
 * binding must also be set, or UninitializedPropertyAccessException is thrown.
 */
package app.buyproduct.observers;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Observer;

import com.britefen.user.databinding.FragmentNewVipSubscriptionBinding;
import com.britefen.user.ui.buyProduct.NewVIPSubscriptionFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NewVipSubscriptionElevationObserver implements Observer {
    public final NewVIPSubscriptionFragment fragment;
    /**
     * This is the elevation used at a fraction of 1, and the elevation actually applied scales
     * linearly with the fraction.
     */
    public final float maxElevation;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        NewVIPSubscriptionFragment newVIPSubscriptionFragment = this.fragment;
        float f = this.maxElevation;
        // A null Float throws NullPointerException when it is unboxed below.
        Float f2 = (Float) obj;
        Intrinsics.checkNotNullParameter(newVIPSubscriptionFragment, "this$0");
        // Example: a fraction of 0.5 gives alpha (int) 127.5 = 127, which is roughly half opaque,
        // while 1.0 gives 255 and 0 gives a fully transparent bar. The cast truncates toward zero,
        // and the fraction has to stay within 0..1 to keep alpha within 0..255.
        int alphaComponent = ColorUtils.setAlphaComponent(ContextCompat.getColor(newVIPSubscriptionFragment.requireContext(), 2131100535), (int) (f2.floatValue() * 255.0f));
        FragmentNewVipSubscriptionBinding fragmentNewVipSubscriptionBinding = newVIPSubscriptionFragment.binding;
        if (fragmentNewVipSubscriptionBinding != null) {
            fragmentNewVipSubscriptionBinding.topBar.setBackgroundColor(alphaComponent);
            FragmentNewVipSubscriptionBinding fragmentNewVipSubscriptionBinding2 = newVIPSubscriptionFragment.binding;
            if (fragmentNewVipSubscriptionBinding2 != null) {
                // Example: with maxElevation 8 and a fraction of 0.5, the bar gets elevation 4.
                ViewCompat.setElevation(fragmentNewVipSubscriptionBinding2.topBar, f2.floatValue() * f);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public NewVipSubscriptionElevationObserver(NewVIPSubscriptionFragment fragment, float maxElevation) {
        this.fragment = fragment;
        this.maxElevation = maxElevation;
    }
}
