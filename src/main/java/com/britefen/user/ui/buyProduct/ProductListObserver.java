/*
 * Rebuilds the subscription screen's product row each time the observed product list changes. Each
 * Product becomes a ProductByTimeView whose callback holds the BuyViewModel, and the postponed
 * enter transition is released afterwards.
 */
package com.britefen.user.ui.buyProduct;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Observer;

import com.britefen.user.data.model.Product;
import com.britefen.user.databinding.FragmentVipSubscriptionBinding;
import com.britefen.user.ui.widget.ProductByTimeView;

import java.util.List;

public final class ProductListObserver implements Observer {
    public final VIPSubscriptionFragment fragment;
    public final BuyViewModel viewModel;

    public ProductListObserver(VIPSubscriptionFragment fragment, BuyViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        VIPSubscriptionFragment fragment = this.fragment;
        BuyViewModel viewModel = this.viewModel;
        // The emitted value is cast unchecked to a list of products.
        List<Product> list = (List) obj;
        FragmentVipSubscriptionBinding binding = fragment.binding;
        // Clearing first keeps repeated emissions from stacking duplicate product views.
        binding.productContainer.removeAllViews();
        // Adds one equally weighted view per product.
        for (Product product : list) {
            FragmentVipSubscriptionBinding currentBinding = fragment.binding;
            ViewGroup container = currentBinding.productContainer;
            ProductByTimeView.Companion companion = ProductByTimeView.Companion;
            Context context = fragment.requireContext();
            VIPSubscriptionFragment$onViewCreated$3$6$1$1 callback = new VIPSubscriptionFragment$onViewCreated$3$6$1$1(viewModel);
            // Width 0, height -2 (WRAP_CONTENT) and weight 1.0 share the space evenly: with three
            // products each view gets one third.
            container.addView(companion.create(context, product, callback), new LinearLayoutCompat.LayoutParams(0, -2, 1.0f));
        }
        // Runs after the views are added, including for an empty list, so the enter transition
        // starts only once the row is built.
        fragment.requireActivity().supportStartPostponedEnterTransition();
    }
}
