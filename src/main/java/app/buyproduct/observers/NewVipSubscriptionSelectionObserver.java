package app.buyproduct.observers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.britefen.user.data.model.PriceCardType;
import com.britefen.user.ui.buyProduct.NewVIPSubscriptionFragment;
import com.britefen.user.ui.widget.NewProductByTimeView;
import com.britefen.user.ui.widget.ProductByTimeView;

/**
 * New subscription screen: only the product card at the selected index is marked selected.
 */
public final class NewVipSubscriptionSelectionObserver implements Observer<Integer> {
    public final NewVIPSubscriptionFragment fragment;

    public NewVipSubscriptionSelectionObserver(NewVIPSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer selectedIndex) {
        // The card class must match the price card type, because only children of that class are
        // counted: with children [spacer, card, spacer, card], index 1 selects the second card.
        PriceCardType priceCardType = fragment.getBuyViewModel().getBuyConfig().getSubscriptionScreenType().getPriceCardType();
        Class<?> cardClass = priceCardType == PriceCardType.New ? NewProductByTimeView.class : ProductByTimeView.class;
        int cardIndex = 0;
        for (int i = 0; i < fragment.binding.productList.getChildCount(); i++) {
            View child = fragment.binding.productList.getChildAt(i);
            if (cardClass.isInstance(child)) {
                // Every card is set, so the previous selection is cleared.
                child.setSelected(cardIndex == selectedIndex);
                cardIndex++;
            }
        }
    }
}
