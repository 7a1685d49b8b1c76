/*
 * Passes every product list the view model posts to the fragment's static setupProductViews, which
 * builds the product views from it; the observer keeps no state of its own.
 */
package productobservers;

import androidx.lifecycle.Observer;

import com.britefen.user.data.model.Product;
import com.britefen.user.ui.buyProduct.NewVIPSubscriptionFragment;

import java.util.List;

/**
 * New subscription screen: each product list builds the product cards anew.
 */
public final class ProductListObserver implements Observer<List<Product>> {
    public final NewVIPSubscriptionFragment fragment;

    public ProductListObserver(NewVIPSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Product> products) {
        NewVIPSubscriptionFragment.setupProductViews(fragment, products);
    }
}
