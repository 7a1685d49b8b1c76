/*
 * Builds the callback that forwards a tapped Product to the view model's selection handler.
 */
package com.britefen.user.ui.buyProduct

import com.britefen.user.data.model.Product

internal fun VIPSubscriptionFragment.ProductSelectHandler(viewModel: BuyViewModel) = { product: Product -> viewModel.onProductSelected(product) }
