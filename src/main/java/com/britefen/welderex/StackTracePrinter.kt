/*
 * Prints stack traces of uncaught coroutine exceptions; its CoroutineExceptionHandler key lets it
 * be added to a context, as with Dispatchers.IO.
 */
package com.britefen.welderex

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class StackTracePrinter : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
