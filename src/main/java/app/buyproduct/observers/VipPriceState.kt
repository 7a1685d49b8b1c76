/*
 * Callers branch on the subclass: AlreadyBoughtState carries one text, PriceLoadedState a price,
 * an old price and a visibility flag.
 */
package app.buyproduct.observers

import android.text.SpannableString

/** What the VIP screen's buy button shows. */
sealed class VipPriceState {
    class AlreadyBoughtState(@JvmField val text: String) : VipPriceState()

    class PriceLoadedState(
        @JvmField val price: String,
        @JvmField val oldPrice: SpannableString,
        @JvmField val visible: Boolean
    ) : VipPriceState()
}
