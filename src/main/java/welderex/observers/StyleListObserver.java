/*
 * Observes LiveData for two screens, chosen by type. Type 0 replaces the list shown by the
 * ChangeHairStyleFragment's colour list adapter. Any other type sets the VIPSubscriptionFragment's
 * description text from a SpannableString.
 */
package welderex.observers;

import android.text.SpannableString;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.britefen.welderex.ui.style.ChangeHairStyleFragment;
import com.britefen.welderex.ui.style.widget.ColorListAdapter;
import com.britefen.user.databinding.FragmentVipSubscriptionBinding;
import com.britefen.user.ui.buyProduct.VIPSubscriptionFragment;

import java.util.List;

import h5.h_2;

public final class StyleListObserver implements Observer {
    public final Fragment fragment;
    public final int type;

    public StyleListObserver(Fragment fragment, int type) {
        super();
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (type) {
            case 0:
                ChangeHairStyleFragment thiz = (ChangeHairStyleFragment) fragment;
                List list = (List) object;
                int i = ChangeHairStyleFragment.defaultIndex;
                h_2.f(thiz, "this$0");
                ((ColorListAdapter) thiz.colorListAdapter.getValue()).setList(list);
                break;

            default:
                VIPSubscriptionFragment thiz2 = (VIPSubscriptionFragment) fragment;
                SpannableString it2 = (SpannableString) object;
                int vipIndex = VIPSubscriptionFragment.defaultIndex;
                h_2.f(thiz2, "this$0");
                FragmentVipSubscriptionBinding binding = thiz2.binding;
                // A null binding ends the branch in an exception, so the description is set only
                // while the binding exists.
                if (binding == null) {
                    h_2.n("binding");
                    throw null;
                }
                binding.descriptionText.setText(it2);
                break;

        }
    }
}
