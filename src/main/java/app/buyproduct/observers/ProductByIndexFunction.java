/*
 * Maps an emitted index to the Product at that position in the view model's current product list.
 */
package app.buyproduct.observers;

import androidx.arch.core.util.Function;

import com.britefen.user.data.model.Product;
import com.britefen.user.ui.buyProduct.BuyViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProductByIndexFunction implements Function {
    public final BuyViewModel viewModel;

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        BuyViewModel buyViewModel = this.viewModel;
        Integer num = (Integer) obj;
        Intrinsics.checkNotNullParameter(buyViewModel, "this$0");
        // The list is read at call time and not stored, so each result reflects whatever
        // productList holds at that moment; a null list fails checkNotNull.
        Object value = buyViewModel.productList.getValue();
        Intrinsics.checkNotNull(value);
        Intrinsics.checkNotNullExpressionValue(num, "it");
        // Example: index 2 with a three-item list returns the third Product, while index 3 throws
        // IndexOutOfBoundsException.
        return (Product) ((List) value).get(num.intValue());
    }

    public ProductByIndexFunction(BuyViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
