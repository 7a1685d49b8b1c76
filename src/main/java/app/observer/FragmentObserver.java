/*
 * Shared LiveData Observer whose index selects which fragment it updates. Index 0 casts the
 * fragment to PrivacyDialogFragment and puts the observed CharSequence into its content text. Any
 * other index casts it to VIPSubscriptionFragment and shows or hides its indicator image from an
 * observed Boolean. The index must match the fragment type passed in, or the cast fails on the
 * first change.
 */
package app.observer;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.britefen.welderex.databinding.DialogFragmentPrivacyBinding;
import com.britefen.welderex.ui.privacy.PrivacyDialogFragment;
import com.britefen.user.databinding.FragmentVipSubscriptionBinding;
import com.britefen.user.ui.buyProduct.VIPSubscriptionFragment;

import runtime.NullChecks;

public final class FragmentObserver implements Observer {

    public final int index;
    public final Fragment fragment;

    public FragmentObserver(Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (index) {
            case 0:
                PrivacyDialogFragment dialogFragment = (PrivacyDialogFragment) this.fragment;
                CharSequence charSequence = (CharSequence) o;
                PrivacyDialogFragment.Companion companion = PrivacyDialogFragment.Companion;
                NullChecks.checkNotNullParameter(dialogFragment, "this$0");
                DialogFragmentPrivacyBinding dialogFragmentPrivacyBinding = dialogFragment.binding;
                // A null binding, such as after the view is gone, ends in an exception instead of
                // touching views, whichever way the helper behaves, since throw null follows.
                if (dialogFragmentPrivacyBinding == null) {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                dialogFragmentPrivacyBinding.contentText.setText(charSequence);
                break;
            default:
                VIPSubscriptionFragment vipSubscriptionFragment = (VIPSubscriptionFragment) this.fragment;
                Boolean it = (Boolean) o;
                int i = VIPSubscriptionFragment.flags;
                NullChecks.checkNotNullParameter(vipSubscriptionFragment, "this$0");
                FragmentVipSubscriptionBinding fragmentVipSubscriptionBinding = vipSubscriptionFragment.binding;
                if (fragmentVipSubscriptionBinding == null) {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                ImageView imageView = fragmentVipSubscriptionBinding.indicatorView;
                // The observed value must be a non-null Boolean; a null value is rejected before
                // it is unboxed.
                NullChecks.checkNotNullExpression(it, "it");
                // 0 and 4 are View.VISIBLE and View.INVISIBLE, so a hidden indicator keeps its
                // layout space.
                imageView.setVisibility(it.booleanValue() ? 0 : 4);
                break;
        }
    }
}
