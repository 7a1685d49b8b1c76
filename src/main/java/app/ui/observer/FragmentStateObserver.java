/*
 * Reacts to LiveData changes for one of two fragments, chosen by the type given at construction.
 * With type 0 it gives a new item list to a SettingFragment's SettingAdapter, then either starts
 * the fragment's postponed enter transition at once, when the RecyclerView is already laid out, or
 * registers a LayoutChangeListener built with the fragment. With any other type it takes a
 * PayMethod for a VIPSubscriptionFragment and marks the matching payment row as selected and the
 * other as not. Each branch casts the fragment, so it must match the type.
 */
package app.ui.observer;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.britefen.welderex.databinding.SettingFragmentBinding;
import com.britefen.welderex.ui.setting.SettingFragment;
import com.britefen.welderex.ui.setting.adapter.SettingAdapter;
import com.britefen.user.data.model.PayMethod;
import com.britefen.user.databinding.FragmentVipSubscriptionBinding;
import com.britefen.user.ui.buyProduct.VIPSubscriptionFragment;

import h5.h_2;

import java.util.List;

public final class FragmentStateObserver implements Observer {
    /**
     * Cast to SettingFragment or VIPSubscriptionFragment by type; a mismatch throws
     * ClassCastException when a change arrives.
     */
    public final Fragment fragment;
    public final int type;

    @Override
    public final void onChanged(Object obj) {
        int observerType = this.type;
        Fragment owner = this.fragment;
        switch (observerType) {
            case 0:
                SettingFragment settingFragment = (SettingFragment) owner;
                List list = (List) obj;
                int defaultPosition = SettingFragment.defaultPosition;
                h_2.f(settingFragment, "");
                ((SettingAdapter) settingFragment.settingAdapterLazy.getValue()).setList(list);
                // The list reaches the adapter before the binding is checked; a null binding goes
                // to h_2.n, and if that returns, throw null raises NullPointerException.
                SettingFragmentBinding binding = settingFragment.binding;
                if (binding == null) {
                    h_2.n("binding");
                    throw null;
                }
                View view = binding.recyclerView;
                h_2.e(view, "binding.recyclerView");
                // The transition starts directly only when the view has been laid out and has no
                // pending layout request; in every other case a LayoutChangeListener built with
                // the fragment is added instead.
                if (!ViewCompat.isLaidOut(view) || view.isLayoutRequested()) {
                    view.addOnLayoutChangeListener(new LayoutChangeListener(settingFragment));
                    return;
                } else {
                    settingFragment.startPostponedEnterTransition();
                    return;
                }
            default:
                VIPSubscriptionFragment vipSubscriptionFragment = (VIPSubscriptionFragment) owner;
                PayMethod payMethod = (PayMethod) obj;
                int vipDefaultPosition = VIPSubscriptionFragment.defaultPosition;
                h_2.f(vipSubscriptionFragment, "");
                // Switching on a null PayMethod throws NullPointerException, and values other than
                // Wechat and Alipay leave both rows unchanged.
                h_2.e(payMethod, "");
                switch (payMethod) {
                    // Wechat selects wechatItem and clears alipayItem, so exactly one of the two
                    // rows ends up selected.
                    case Wechat: {
                        FragmentVipSubscriptionBinding fragmentVipSubscriptionBinding = vipSubscriptionFragment.binding;
                        if (fragmentVipSubscriptionBinding == null) {
                            h_2.n("binding");
                            throw null;
                        }
                        fragmentVipSubscriptionBinding.alipayItem.setSelected(false);
                        // The binding field is read and null-checked again before the second row
                        // is touched.
                        FragmentVipSubscriptionBinding fragmentVipSubscriptionBinding2 = vipSubscriptionFragment.binding;
                        if (fragmentVipSubscriptionBinding2 != null) {
                            fragmentVipSubscriptionBinding2.wechatItem.setSelected(true);
                        } else {
                            h_2.n("binding");
                            throw null;
                        }
                        break;
                    }
                    // Alipay is the mirror case: alipayItem selected, wechatItem cleared.
                    case Alipay: {
                        FragmentVipSubscriptionBinding fragmentVipSubscriptionBinding3 = vipSubscriptionFragment.binding;
                        if (fragmentVipSubscriptionBinding3 == null) {
                            h_2.n("binding");
                            throw null;
                        }
                        fragmentVipSubscriptionBinding3.alipayItem.setSelected(true);
                        FragmentVipSubscriptionBinding fragmentVipSubscriptionBinding4 = vipSubscriptionFragment.binding;
                        if (fragmentVipSubscriptionBinding4 != null) {
                            fragmentVipSubscriptionBinding4.wechatItem.setSelected(false);
                        } else {
                            h_2.n("binding");
                            throw null;
                        }
                        break;
                    }
                    default:
                        break;
                }
                return;
        }
    }

    /**
     * No check ties the fragment's class to type; a mismatch only fails inside onChanged.
     */
    public FragmentStateObserver(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
