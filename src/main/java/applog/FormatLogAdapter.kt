package applog

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.FormatStrategy

/** The log adapter the application adds to `logging.Logger.printer`: it writes through its format strategy. */
class FormatLogAdapter(formatStrategy: FormatStrategy) : AndroidLogAdapter(formatStrategy)
