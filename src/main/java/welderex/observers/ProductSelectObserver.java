/*
 * Observes LiveData for two screens, chosen by type. Type 0 receives a HairCutCategoryUiModel,
 * tells the ChangeHairStyleFragment's main view model that the category changed, then sets up the
 * HairCutView with the model. Any other type receives an Integer index. It marks as selected only
 * the ProductByTimeView child at that position in the VIPSubscriptionFragment's product list and
 * clears the rest. Casts follow the type, so a mismatched fragment throws ClassCastException.
 */
package welderex.observers;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.ViewGroupKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.britefen.welderex.databinding.FragmentHairStyleBinding;
import com.britefen.welderex.ui.style.ChangeHairStyleFragment;
import com.britefen.welderex.ui.style.widget.HairCutCategoryUiModel;
import com.britefen.welderex.ui.style.widget.HairCutView;
import com.britefen.user.databinding.FragmentVipSubscriptionBinding;
import com.britefen.user.ui.buyProduct.VIPSubscriptionFragment;
import com.britefen.user.ui.widget.ProductByTimeView;

import java.util.Iterator;

import kotlin.sequences.SequencesKt___SequencesJvmKt;

import m5.d_2;
import m5.d_2$a;
import h5.h_2;

/**
 * A generic observer for various types.
 */
public final class ProductSelectObserver implements Observer {
    public final Fragment fragment;
    public final int type;

    public ProductSelectObserver(Fragment fragment, int type) {
        super();
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (type) {
            case 0:
                ChangeHairStyleFragment changeHairStyleFragment = (ChangeHairStyleFragment) fragment;
                int styleIndex = ChangeHairStyleFragment.defaultIndex;
                HairCutCategoryUiModel categoryModel = (HairCutCategoryUiModel) object;
                h_2.f(changeHairStyleFragment, "this$0");
                // The view model is notified before the binding is checked, so this call still
                // runs when a null binding then throws.
                changeHairStyleFragment.getMainViewModel().onCategoryChanged();
                FragmentHairStyleBinding fragmentHairStyleBinding = changeHairStyleFragment.binding;
                if (fragmentHairStyleBinding != null) {
                    HairCutView hairCutView = fragmentHairStyleBinding.hairCutView;
                    h_2.e(categoryModel, "it");
                    hairCutView.setupView(categoryModel);
                    return;
                } else {
                    h_2.n("binding");
                    throw null;
                }

            default:
                VIPSubscriptionFragment vipSubscriptionFragment = (VIPSubscriptionFragment) fragment;
                int vipIndex = VIPSubscriptionFragment.defaultIndex;
                Integer selectedIndex = (Integer) object;
                h_2.f(vipSubscriptionFragment, "this$0");
                h_2.e(selectedIndex, "it");
                int index = selectedIndex.intValue();
                FragmentVipSubscriptionBinding vipSubscriptionBinding = vipSubscriptionFragment.binding;
                if (vipSubscriptionBinding != null) {
                    LinearLayoutCompat linearLayout = vipSubscriptionBinding.productList;
                    h_2.e(linearLayout, "binding.productList");
                    // Only ProductByTimeView children are counted, so other child views do not
                    // shift the index.
                    Iterator it = new d_2$a((d_2) SequencesKt___SequencesJvmKt.filterIsInstance(ViewGroupKt.getChildren(linearLayout), ProductByTimeView.class));
                    // For example, children [TextView, A, B, C] with index 1 select B and clear A
                    // and C, while an index of -1 or 3 clears all three.
                    int i = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int i2 = i + 1;
                        // The counter goes negative only after wrapping past Integer.MAX_VALUE
                        // children, and that branch then ends in throw null.
                        if (i < 0) {
                            kotlin.collections.p_2.i();
                            throw null;
                        }
                        ((ProductByTimeView) next).setSelected(i == index);
                        i = i2;
                    }
                    return;
                }
                // Reached only when the binding is null.
                h_2.n("binding");
                throw null;

        }
    }
}
