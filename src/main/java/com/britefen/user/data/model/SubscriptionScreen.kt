/*
 * Subscription screen display options, defaulting to old price cards and an animated buy button.
 */
package com.britefen.user.data.model

data class SubscriptionScreen(
    val priceCardType: PriceCardType = PriceCardType.Old,
    val animatedBuyButton: Boolean = true,
    val descriptionItemList: List<DescriptionItem> = emptyList()
)
