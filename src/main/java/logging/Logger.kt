package logging

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Dispatches log calls to every registered tree.
 */
object Logger {
    val forest = LogForest()

    private val trees = mutableListOf<LogTree>()

    /**
     * Volatile so a log call on any thread sees the latest array assigned.
     */
    @Volatile
    var treeArray = emptyArray<LogTree>()

    /** Base class for a log destination. */
    abstract class LogTree {
        // Per thread, so a tag set on one thread never reaches another thread's log calls.
        internal val explicitTag = ThreadLocal<String>()


        fun stackTraceToString(e: Throwable): String {
            val sw = StringWriter(256)
            val pw = PrintWriter(sw, false)
            e.printStackTrace(pw)
            pw.flush()
            return sw.toString()
        }

        fun prepareLog(priority: Int, t: Throwable?, message: String?, vararg args: Any) {
            // A tag lasts one call and is cleared even on the early return below.
            explicitTag.remove()

            var messageV2: String

            // With a null or empty message, nothing is logged unless a throwable is given; then
            // its stack trace is the message.
            if(message.isNullOrEmpty()) {
                if(t==null) return
                messageV2 = stackTraceToString(t)
            } else {
                messageV2 = message

                // Format only when args exist, so a lone '%' in a plain message cannot make format
                // throw.
                if(args.isNotEmpty()) {
                    messageV2 = message.format(*args)
                }

                if (t != null) {
                    messageV2 += "\n" + stackTraceToString(t)
                }
            }

            log(messageV2)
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

        abstract fun log(message: String)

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
         * Tags every tree on this thread and returns the forest for chaining, e.g.
         * tag("Net").debug("x").
         */
        fun tag(tag: String): LogTree {
            for (treelog in treeArray) {
                treelog.explicitTag.set(tag)
            }
            return this
        }

        override fun log(message: String) {
            // The forest never logs itself; every override hands the call to the trees.
            throw AssertionError()
        }
    }

}
