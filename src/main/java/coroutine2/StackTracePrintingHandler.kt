/*
 * Handles uncaught coroutine exceptions by printing the stack trace; because it is keyed as the
 * CoroutineExceptionHandler context element, adding it to a context installs it.
 */
package coroutine2

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class StackTracePrintingHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
