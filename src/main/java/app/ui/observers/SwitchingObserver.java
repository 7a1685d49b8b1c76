package app.ui.observers;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewGroupKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.britefen.welderex.databinding.MainFragmentBinding;
import com.britefen.welderex.ui.main.MainFragment;
import com.britefen.user.data.model.PriceCardType;
import com.britefen.user.databinding.FragmentNewVipSubscriptionBinding;
import com.britefen.user.ui.buyProduct.NewVIPSubscriptionFragment;
import com.britefen.user.ui.widget.NewProductByTimeView;
import com.britefen.user.ui.widget.ProductByTimeView;

import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * One observer class serves two fragments. The kind picks the branch, and each branch casts the
 * fragment, so the fragment passed in must match its kind.
 */
public final class SwitchingObserver implements Observer {
    public final int kind;
    public final Fragment fragment;

    public SwitchingObserver(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind 0 expects a MainFragment and a Boolean. Any other kind expects a
        // NewVIPSubscriptionFragment and an Integer.
        switch (this.kind) {
            case 0:
                MainFragment mainFragment = (MainFragment) this.fragment;
                Boolean bool = (Boolean) obj;
                h5.h_2.f(mainFragment, "this$0");
                MainFragmentBinding mainFragmentBinding = mainFragment.binding;
                if (mainFragmentBinding != null) {
                    // True hides the toolbar with INVISIBLE (4), so it keeps its layout space.
                    // False shows it (0). A null Boolean would throw on unboxing.
                    mainFragmentBinding.toolbar.setVisibility(bool.booleanValue() ? 4 : 0);
                    return;
                } else {
                    h5.h_2.n("binding");
                    throw null;
                }
            default:
                NewVIPSubscriptionFragment newVIPSubscriptionFragment = (NewVIPSubscriptionFragment) this.fragment;
                Integer num = (Integer) obj;
                h5.h_2.f(newVIPSubscriptionFragment, "this$0");
                h5.h_2.e(num, "it");
                int intValue = num.intValue();
                FragmentNewVipSubscriptionBinding fragmentNewVipSubscriptionBinding = newVIPSubscriptionFragment.binding;
                if (fragmentNewVipSubscriptionBinding != null) {
                    Sequence<View> children = ViewGroupKt.getChildren(fragmentNewVipSubscriptionBinding.productList);
                    Class cls = null;
                    // The card class must match the price card type, because only children of that
                    // class are counted.
                    switch ((PriceCardType) newVIPSubscriptionFragment.getViewModel().subscriptionConfig.getSubscriptionScreenType().getPriceCardType()) {
                        case New:
                            cls = NewProductByTimeView.class;
                            break;
                        case Old:
                            cls = ProductByTimeView.class;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // Only the selected product card is marked as selected
                    Iterator<?> iterator = SequencesKt.filterIsInstance(children, cls).iterator();
                    // i3 counts matching cards only. With children [header, card, divider, card],
                    // a value of 1 selects the second card, not the child at index 1.
                    int i3 = 0;
                    while (iterator.hasNext()) {
                        CardView view = (CardView) iterator.next();
                        int i4 = i3 + 1;
                        // A wrapped negative index throws instead of selecting the wrong card.
                        if (i3 >= 0) {
                            // Every card is set, so the previous selection is cleared. An
                            // out-of-range value leaves no card selected.
                            view.setSelected(i3 == intValue);
                            i3 = i4;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                    return;
                }
                h5.h_2.n("binding");
                throw null;
        }
    }
}
