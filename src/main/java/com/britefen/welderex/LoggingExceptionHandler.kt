/*
 * Coroutine exception handler stored under the CoroutineExceptionHandler key; uncaught coroutine
 * exceptions are only printed to standard error, never rethrown.
 */
package com.britefen.welderex

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LoggingExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
