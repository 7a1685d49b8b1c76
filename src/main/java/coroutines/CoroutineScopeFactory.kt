package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Makes the background scopes that the preference stores collect in. */
object CoroutineScopeFactory {
    fun create(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
