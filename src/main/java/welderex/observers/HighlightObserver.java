/*
 * Observes LiveData for two screens, chosen by type. With type 0 it passes a list of hair cuts to
 * the ChangeHairStyleFragment's HairCutView. With any other type it shows a SpannableString in the
 * VIPSubscriptionFragment's link text with a transparent highlight colour. Each branch reads the
 * fragment's binding and ends in an exception when it is null, so updates arrive only while the
 * binding is set.
 */
package welderex.observers;

import android.text.SpannableString;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.britefen.welderex.databinding.FragmentHairStyleBinding;
import com.britefen.welderex.ui.style.ChangeHairStyleFragment;
import com.britefen.welderex.ui.style.widget.HairCutView;
import com.britefen.user.databinding.FragmentVipSubscriptionBinding;
import com.britefen.user.ui.buyProduct.VIPSubscriptionFragment;

import java.util.List;

import h5.h_2;

public final class HighlightObserver implements Observer {
    public final Fragment fragment;
    public final int type;

    public HighlightObserver(Fragment fragment, int type) {
        super();
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (type) {
            case 0:
                // The casts rely on the type matching the fragment, so type 0 with a
                // VIPSubscriptionFragment throws ClassCastException.
                ChangeHairStyleFragment changeHairStyleFragment = (ChangeHairStyleFragment) fragment;
                List hairCuts = (List) object;
                int styleIndex = ChangeHairStyleFragment.defaultIndex;
                h_2.f(changeHairStyleFragment, "this$0");
                FragmentHairStyleBinding fragmentHairStyleBinding = changeHairStyleFragment.binding;
                if (fragmentHairStyleBinding != null) {
                    HairCutView hairCutView = fragmentHairStyleBinding.hairCutView;
                    h_2.e(hairCuts, "it");
                    hairCutView.setHairCutList(hairCuts);
                    // break ends case 0 after the list is set; the else branch cannot fall
                    // through, because it ends in throw null.
                    break;

                } else {
                    h_2.n("binding");
                    throw null;
                }

            default:
                VIPSubscriptionFragment vipSubscriptionFragment = (VIPSubscriptionFragment) fragment;
                SpannableString spannableString = (SpannableString) object;
                int vipIndex = VIPSubscriptionFragment.defaultIndex;
                h_2.f(vipSubscriptionFragment, "this$0");
                FragmentVipSubscriptionBinding vipSubscriptionBinding = vipSubscriptionFragment.binding;
                if (vipSubscriptionBinding != null) {
                    // A transparent highlight colour means highlighted parts of the link text show
                    // no coloured background; requireContext throws IllegalStateException if the
                    // fragment is not attached.
                    vipSubscriptionBinding.linkText.setHighlightColor(ContextCompat.getColor(vipSubscriptionFragment.requireContext(), android.R.color.transparent));
                    // The binding is read again before the text is set, with the same null
                    // handling.
                    vipSubscriptionBinding = vipSubscriptionFragment.binding;
                    if (vipSubscriptionBinding != null) {
                        vipSubscriptionBinding.linkText.setText(spannableString);
                        return;
                    } else {
                        h_2.n("binding");
                        throw null;
                    }
                }
                // Reached only when the first binding read is null.
                h_2.n("binding");
                throw null;

        }
    }
}
