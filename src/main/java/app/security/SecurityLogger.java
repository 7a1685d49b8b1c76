/*
 * Static helpers that write error and info messages to the Android log under a shared tag prefix,
 * and build a US-locale date-time formatter from DateFormat style constants.
 */
package app.security;

import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class SecurityLogger {

    public static void logError(String tag, String msg) {
        // Every message carries the same prefix ahead of the caller's tag, so all messages from
        // this class share a common tag start.
        String fullTag = "SecurityComp10200303: " + tag;
        Log.e(fullTag, msg);
    }

    public static void logInfo(String tag, String msg) {
        String fullTag = "SecurityComp10200303: " + tag;
        Log.i(fullTag, msg);
    }

    /**
     * Builds the pattern by hand rather than asking the locale for one; for example, a MEDIUM date
     * with a SHORT time gives "MMM d, yyyy h:mm a". A style outside the four constants, for either
     * argument, throws IllegalArgumentException.
     */
    public static DateFormat createDateFormat(int dateStyle, int timeStyle) {
        String datePattern;
        switch (dateStyle) {
            case DateFormat.FULL:
                datePattern = "EEEE, MMMM d, yyyy";
                break;
            case DateFormat.LONG:
                datePattern = "MMMM d, yyyy";
                break;
            case DateFormat.MEDIUM:
                datePattern = "MMM d, yyyy";
                break;
            case DateFormat.SHORT:
                datePattern = "M/d/yy";
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + dateStyle);
        }
        datePattern += " ";

        String timePattern;
        switch (timeStyle) {
            case DateFormat.FULL:
            // FULL and LONG times both end in the zone name, so only the date part tells them
            // apart.
            case DateFormat.LONG:
                timePattern = "h:mm:ss a z";
                break;
            case DateFormat.MEDIUM:
                timePattern = "h:mm:ss a";
                break;
            case DateFormat.SHORT:
                timePattern = "h:mm a";
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + timeStyle);
        }
        return new SimpleDateFormat(datePattern + timePattern, Locale.US);
    }
}
