package coroutine2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class StackTracePrintingHandler : z4.a_2(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * Only prints the stack trace; the exception is neither rethrown nor recorded.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
