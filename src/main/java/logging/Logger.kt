/*
 * Routes log calls through a forest that fans each call out to a snapshot array of trees, which
 * starts with a single PrinterTree. Each tree reads and clears its thread-local tag, builds the
 * final message from the format string, arguments and any throwable, and passes it to log.
 * PrinterTree then hands the message to the printer, which writes it to every adapter that accepts
 * the priority and tag. A tag set through tag() applies only to the next call on the same thread.
 */
package logging

import android.util.Log
import com.orhanobut.logger.LogAdapter
import java.util.concurrent.CopyOnWriteArrayList
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Dispatches log calls to every registered tree.
 */
object Logger {
    @JvmField
    val forest = LogForest()

    /** Hands every log call to the adapters that the application adds to [printer]. */
    @JvmField
    val printer = LogPrinter()

    /**
     * This must stay declared before treeArray, which copies it when the object is initialised;
     * later changes to this list do not reach treeArray.
     */
    private val trees = mutableListOf<LogTree>(PrinterTree())

    /**
     * Every forest loop reads this once per call, so replacing the whole array takes effect on the
     * next call without locking.
     */
    @Volatile
    var treeArray = trees.toTypedArray()

    /**
     * Both names set the tag on every tree and return the forest, so a chained call such as
     * tag("Net").debug(...) logs with that tag.
     */
    fun tag(tag: String): LogTree = forest.tag(tag)
    fun t(tag: String): LogTree = forest.tag(tag)
    fun debug(message: String?, vararg args: Any) = forest.debug(message, *args)
    fun d(message: String?, vararg args: Any) = forest.debug(message, *args)
    /**
     * The single-argument forms pass no format arguments, so a message containing % is logged as
     * written.
     */
    fun log(message: String?) = forest.debug(message)
    fun info(message: String?, vararg args: Any) = forest.info(message, *args)
    fun i(message: String?, vararg args: Any) = forest.info(message, *args)
    fun logI(message: String?) = forest.info(message)
    fun warn(message: String?, vararg args: Any) = forest.warn(message, *args)
    fun error(message: String?, vararg args: Any) = forest.error(message, *args)
    fun e(message: String?, vararg args: Any) = forest.error(message, *args)
    fun error(t: Throwable?) = forest.error(t)

    /** Keeps the adapters (com.orhanobut.logger) that log calls are written to. */
    class LogPrinter {
        // Copy-on-write lets adapters be added while another thread iterates; with no adapters,
        // nothing is written.
        val logAdapters: MutableList<LogAdapter> = CopyOnWriteArrayList()

        fun log(priority: Int, tag: String?, message: String) {
            for (adapter in logAdapters) {
                if (adapter.isLoggable(priority, tag)) {
                    adapter.log(priority, tag, message)
                }
            }
        }
    }

    /** The tree every log call reaches: it writes to the printer's adapters. */
    class PrinterTree : LogTree() {
        override fun log(priority: Int, tag: String?, message: String) {
            printer.log(priority, tag, message)
        }
    }

    /** Base class for a log destination. */
    abstract class LogTree {
        internal val explicitTag = ThreadLocal<String>()


        /**
         * The buffer size of 256 is only a starting capacity; flushing before reading ensures all
         * printed text is in the buffer.
         */
        fun stackTraceToString(e: Throwable): String {
            val sw = StringWriter(256)
            val pw = PrintWriter(sw, false)
            e.printStackTrace(pw)
            pw.flush()
            return sw.toString()
        }

        fun prepareLog(priority: Int, t: Throwable?, message: String?, vararg args: Any) {
            // The tag is removed as soon as it is read, so it affects this one call only; when no
            // tag was set it is null.
            val tag = explicitTag.get()
            explicitTag.remove()

            var messageV2: String

            // A null or empty message with no throwable logs nothing; with a throwable, the stack
            // trace becomes the whole message.
            if(message.isNullOrEmpty()) {
                if(t==null) return
                messageV2 = stackTraceToString(t)
            } else {
                messageV2 = message

                // For example, "id=%d" with argument 5 becomes "id=5"; a throwable's stack trace
                // is then appended on a new line.
                if(args.isNotEmpty()) {
                    messageV2 = message.format(*args)
                }

                if (t != null) {
                    messageV2 += "\n" + stackTraceToString(t)
                }
            }

            log(priority, tag, messageV2)
        }

        /** Log a debug message with optional format args. */
        open fun debug(message: String?, vararg args: Any) {
            prepareLog(Log.DEBUG, null, message, *args)
        }

        open fun info(message: String?, vararg args: Any) {
            prepareLog(Log.INFO, null, message, *args)
        }

        open fun warn(message: String?, vararg args: Any) {
            prepareLog(Log.WARN, null, message, *args)
        }

        open fun error(message: String?, vararg args: Any) {
            prepareLog(Log.ERROR, null, message, *args)
        }

        open fun error(t: Throwable?) {
            prepareLog(Log.ERROR, t, null)
        }

        abstract fun log(priority: Int, tag: String?, message: String)

    }

    class LogForest: LogTree() {

        /** Log a debug message on every tree. */
        override fun debug(message: String?, vararg args: Any) {
            for (tree in treeArray) {
                tree.debug(message, *args)
            }
        }

        override fun info(message: String?, vararg args: Any) {
            for (tree in treeArray) {
                tree.info(message, *args)
            }
        }



        override fun warn(message: String?, vararg args: Any) {
            for (tree in treeArray) {
                tree.warn(message, *args)
            }
        }

        override fun error(message: String?, vararg args: Any) {
            for (tree in treeArray) {
                tree.error(message, *args)
            }
        }

        override fun error(t: Throwable?) {
            for (tree in treeArray) {
                tree.error(t)
            }
        }

        /**
         * The tag goes into each tree's thread-local slot, not the forest's, because each tree
         * runs its own prepareLog and reads its own slot.
         */
        fun tag(tag: String): LogTree {
            for (treelog in treeArray) {
                treelog.explicitTag.set(tag)
            }
            return this
        }

        fun e(message: String?, vararg args: Any) = error(message, *args)

        fun log(message: String?) = debug(message)

        fun logMessage(message: String?) = debug(message)

        /**
         * Calling log directly on the forest throws AssertionError; the overrides above send every
         * call on to the trees instead.
         */
        override fun log(priority: Int, tag: String?, message: String) {
            throw AssertionError()
        }
    }

}
