/*
 * Holds subscription-screen display options; @Keep protects the class from removal or renaming
 * during shrinking.
 */
package com.britefen.welderex.di

import androidx.annotation.Keep
import com.britefen.user.data.model.PriceCardType

@Keep
data class SubscriptionScreenConfig(
    val priceCardType: PriceCardType,
    val animatedBuyButton: Boolean,
    val showDescriptionCards: Boolean,
)
