package logging

import android.util.Log
import applog.FormatLogAdapter
import applog.LoggerTree
import com.orhanobut.logger.FormatStrategy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import timber.log.Timber

/** The app's log set-up: logging.Logger and Timber calls reach the adapter the application adds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoggerTest {
    private val lines = mutableListOf<String>()
    private val adapter = FormatLogAdapter(FormatStrategy { priority, tag, message -> lines += "$priority $tag $message" })

    @After
    fun remove() {
        Logger.printer.logAdapters.remove(adapter)
        Timber.uprootAll()
    }

    @Test
    fun loggerAndTimberCallsReachTheAdapter() {
        Logger.printer.logAdapters.add(adapter)
        Timber.plant(LoggerTree())

        Logger.tag("Net")
        Logger.warn("code %d", 401)
        Logger.d("untagged")
        Timber.tag("Ads").e("no fill")

        assertEquals(listOf("${Log.WARN} Net code 401", "${Log.DEBUG} null untagged", "${Log.ERROR} Ads no fill"), lines)
    }
}
