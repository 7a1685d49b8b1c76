package applog

import logging.Logger
import timber.log.Timber

/** Timber tree that hands every Timber call to the adapters of `logging.Logger.printer`. */
class LoggerTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Logger.printer.log(priority, tag, message)
    }
}
