/*
 * Observes LiveData for two screens, chosen by type. Type 0 takes a Boolean for
 * ChangeHairStyleFragment and applies it to the edit view's all-moved mode and to the selected
 * state of both the all-move button and icon, so the three stay in step. Any other type takes a
 * PayMethod for BargainDialog, selects the matching payment button and deselects the other. Each
 * binding access is checked, and a null binding ends in an exception.
 */
package welderex.observers;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.britefen.welderex.databinding.FragmentHairStyleBinding;
import com.britefen.welderex.ui.style.ChangeHairStyleFragment;
import com.britefen.welderex.ui.style.widget.HairCutEditView;
import com.britefen.user.data.model.PayMethod;
import com.britefen.user.databinding.DialogFragmentBargainBinding;
import com.britefen.user.ui.buyProduct.bargin.BargainDialog;

import h5.h_2;

public final class PayMethodObserver implements Observer {
    public final Fragment fragment;
    public final int type;

    public PayMethodObserver(Fragment fragment, int type) {
        super();
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Only 0 picks the hair style branch; any other value, such as 1, is handled as the
        // bargain dialog.
        switch (type) {
            case 0:
                ChangeHairStyleFragment thiz = (ChangeHairStyleFragment) fragment;
                Boolean enabled = (Boolean) value;
                int defaultIndex = ChangeHairStyleFragment.defaultIndex;
                h_2.f(thiz, "this$0");
                // The binding is read again before each of the three updates, and each read is
                // checked separately.
                FragmentHairStyleBinding binding = thiz.binding;
                if (binding == null) {
                    h_2.n("binding");
                    throw null;
                }
                HairCutEditView hairCutEditView = binding.hairCutEditView;
                h_2.e(enabled, "enabled");
                // The edit view is updated first, then the button, then the icon, so an exception
                // from a later null binding leaves the earlier updates in place.
                hairCutEditView.setAllMoved(enabled);
                binding = thiz.binding;
                if (binding == null) {
                    h_2.n("binding");
                    throw null;
                }
                binding.allMoveButton.setSelected(enabled);
                binding = thiz.binding;
                if (binding == null) {
                    h_2.n("binding");
                    throw null;
                }
                binding.allMoveIcon.setSelected(enabled);
                break;

            default:
                BargainDialog thiz2 = (BargainDialog) fragment;
                PayMethod it5 = (PayMethod) value;
                BargainDialog.Companion companion = BargainDialog.Companion;
                h_2.f(thiz2, "this$0");
                h_2.e(it5, "it");
                // Wechat deselects the Alipay button before selecting the WeChat button.
                if (it5 == PayMethod.Wechat) {
                    DialogFragmentBargainBinding dialogFragmentBargainBinding = thiz2.binding;
                    if (dialogFragmentBargainBinding != null) {
                        dialogFragmentBargainBinding.alipayButton.setSelected(false);
                    } else {
                        h_2.n("binding");
                        throw null;
                    }

                    dialogFragmentBargainBinding = thiz2.binding;
                    if (dialogFragmentBargainBinding != null) {
                        dialogFragmentBargainBinding.wechatButton.setSelected(true);
                    } else {
                        h_2.n("binding");
                        throw null;
                    }

                } else if (it5 == PayMethod.Alipay) {
                    DialogFragmentBargainBinding dialogFragmentBargainBinding = thiz2.binding;
                    if (dialogFragmentBargainBinding != null) {
                        dialogFragmentBargainBinding.alipayButton.setSelected(true);

                    } else {
                        h_2.n("binding");
                        throw null;
                    }
                    dialogFragmentBargainBinding = thiz2.binding;
                    if (dialogFragmentBargainBinding != null) {
                        dialogFragmentBargainBinding.wechatButton.setSelected(false);

                    } else {
                        h_2.n("binding");
                        throw null;
                    }
                }
                break;

        }
    }
}
