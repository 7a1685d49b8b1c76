/*
 * Acts as a LiveData observer for two screens, chosen by the type passed in. Type 0 treats the
 * fragment as ChangeHairStyleFragment and the value as a Boolean mask state, which drives the edit
 * view, the selection of the mask button and the button's label. Any other type treats them as
 * BargainDialog and a SpannableString description. A type that does not match the fragment's class
 * fails with ClassCastException at the first cast.
 */
package welderex.observers;

import android.text.SpannableString;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.britefen.welderex.R;
import com.britefen.welderex.databinding.FragmentHairStyleBinding;
import com.britefen.welderex.ui.style.ChangeHairStyleFragment;
import com.britefen.welderex.ui.style.widget.HairCutEditView;
import com.britefen.user.databinding.DialogFragmentBargainBinding;
import com.britefen.user.ui.buyProduct.bargin.BargainDialog;

import h5.h_2;

public final class BargainMaskObserver implements Observer {
    public final Fragment fragment;
    public final int type;

    public BargainMaskObserver(Fragment fragment, int type) {
        super();
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Only 0 is matched; 1, 2 or any other value goes to the default branch.
        switch (type) {
            case 0:
                ChangeHairStyleFragment thiz = (ChangeHairStyleFragment) fragment;
                Boolean it1 = (Boolean) value;
                int defaultIndex = ChangeHairStyleFragment.defaultIndex;
                h_2.f(thiz, "this$0");
                FragmentHairStyleBinding binding = thiz.binding;
                // Execution never continues past a null binding, since the branch ends in throw
                // null, which raises a NullPointerException if h_2.n returns.
                if (binding == null) {
                    h_2.n("binding");
                    throw null;
                }
                HairCutEditView hairCutEditView = binding.hairCutEditView;
                h_2.e(it1, "it");
                hairCutEditView.setShowHairMask(it1);
                // The binding field is read again before each use rather than kept in the local.
                binding = thiz.binding;
                if (binding == null) {
                    h_2.n("binding");
                    throw null;
                }
                binding.hairMaskButton.setSelected(it1);
                binding = thiz.binding;
                if (binding == null) {
                    h_2.n("binding");
                    throw null;
                }
                // true shows the edit_release label and false shows edit_shift, keeping the text
                // in step with the selected state set above.
                String label = it1 ? thiz.getString(R.string.edit_release) : thiz.getString(R.string.edit_shift);
                binding.hairMaskButton.setText(label);

                break;

            default:
                BargainDialog thiz2 = (BargainDialog) fragment;
                SpannableString it5 = (SpannableString) value;
                BargainDialog.Companion companion = BargainDialog.Companion;
                h_2.f(thiz2, "this$0");
                DialogFragmentBargainBinding dialogFragmentBargainBinding = thiz2.binding;
                // In the bargain dialog only the description text changes; a null binding ends in
                // an exception, as in case 0.
                if (dialogFragmentBargainBinding != null) {
                    dialogFragmentBargainBinding.descriptionText.setText(it5);

                }
                else {
                    h_2.n("binding");
                    throw null;
                }
                break;

        }
    }
}
