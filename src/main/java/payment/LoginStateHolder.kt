/*
 * Hands each completed purchase, built from a product and a pay method, to every current collector
 * of payEvents as a CompletePurchase event.
 */
package payment

import com.britefen.user.data.model.PayEvent
import com.britefen.user.data.model.PayMethod
import com.britefen.user.data.model.Product
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Carries completed purchases (confirmed by the server) to whoever records them.
 */
@Singleton
class LoginStateHolder @Inject constructor() {
    /**
     * There is no replay, so an event emitted while nobody collects is dropped; up to eight
     * pending events are buffered before emit suspends.
     */
    private val _payEvents = MutableSharedFlow<PayEvent>(extraBufferCapacity = 8)
    val payEvents: SharedFlow<PayEvent> = _payEvents

    suspend fun sendBuyEvent(product: Product, payMethod: PayMethod) {
        _payEvents.emit(PayEvent.CompletePurchase(product, payMethod))
    }
}
