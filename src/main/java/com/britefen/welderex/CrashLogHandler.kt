/*
 * Coroutine exception handler, keyed as CoroutineExceptionHandler so it joins a launch context,
 * that prints each uncaught exception's stack trace.
 */
package com.britefen.welderex

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CrashLogHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
