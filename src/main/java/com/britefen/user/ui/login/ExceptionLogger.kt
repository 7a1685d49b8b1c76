/*
 * Logs uncaught coroutine exceptions at debug level under the LoginPayManager tag.
 */
package com.britefen.user.ui.login

import logging.Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * It is keyed as CoroutineExceptionHandler, so a context that contains it uses it as the handler.
 */
class ExceptionLogger : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.tag(LoginPayManager.TAG)
        Logger.debug("active code exception: $exception")
    }
}
