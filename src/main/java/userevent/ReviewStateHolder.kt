/*
 * Routes login, pay-result and delete-account events from senders to collectors, each kind on its
 * own hot shared flow with no replay. Senders suspend in emit, and each getter returns the same
 * flow instance on every call, so all collectors share it.
 */
package userevent

import com.britefen.user.data.UserEventRepository
import com.britefen.user.data.model.DeleteAccountEvent
import com.britefen.user.data.model.LoginEvent
import com.britefen.user.data.model.PayResultEvent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The app's UserEventRepository: one shared flow per kind of event.
 */
@Singleton
class ReviewStateHolder @Inject constructor() : UserEventRepository {
    /**
     * An event emitted while no collector is subscribed is lost; eight buffered slots let emit
     * return before slow collectors catch up.
     */
    private val loginEvents = MutableSharedFlow<LoginEvent>(extraBufferCapacity = 8)
    private val payResultEvents = MutableSharedFlow<PayResultEvent>(extraBufferCapacity = 8)
    private val deleteAccountEvents = MutableSharedFlow<DeleteAccountEvent>(extraBufferCapacity = 8)

    override suspend fun sendLoginEvent(event: LoginEvent) = loginEvents.emit(event)
    override fun loginEvents(): Flow<LoginEvent> = loginEvents

    override suspend fun sendPayResultEvent(event: PayResultEvent) = payResultEvents.emit(event)
    override fun payResultEvents(): Flow<PayResultEvent> = payResultEvents

    override suspend fun sendDeleteAccountEvent(event: DeleteAccountEvent) = deleteAccountEvents.emit(event)
    override fun deleteAccountEvents(): Flow<DeleteAccountEvent> = deleteAccountEvents
}
