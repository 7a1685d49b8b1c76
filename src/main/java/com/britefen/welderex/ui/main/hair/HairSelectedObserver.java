/*
 * Observer that, on each emitted selection, hands the hair selection manager of a
 * HairDetailFragment a new callback bound to that fragment and the emitted data.
 */
package com.britefen.welderex.ui.main.hair;

import androidx.lifecycle.Observer;

import com.britefen.welderex.util.HairSelectedManager;

import h5.h_2;

import p2.HairSelectionData;

public final class HairSelectedObserver implements Observer {
    public final HairDetailFragment fragment;

    public HairSelectedObserver(HairDetailFragment hairDetailFragment) {
        this.fragment = hairDetailFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        HairDetailFragment hairDetailFragment = this.fragment;
        // Throws ClassCastException if the observed value is not a HairSelectionData.
        HairSelectionData it = (HairSelectionData) obj;
        HairDetailFragment.Companion companion = HairDetailFragment.companion;
        h_2.f(hairDetailFragment, "this$0");
        HairSelectedManager hairSelectedManager = (HairSelectedManager) hairDetailFragment.hairSelectedManager$delegate.getValue();
        // A new callback is built on every emission, capturing the fragment and this emission's
        // data.
        HairDetailFragment$onViewCreated$2$2$1 callback = new HairDetailFragment$onViewCreated$2$2$1(hairDetailFragment, it);
        hairSelectedManager.setCallback(callback);
    }
}
