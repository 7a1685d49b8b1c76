/*
 * Collects small static helpers: closing streams that tolerates null and logs instead of throwing,
 * log calls that prefix the tag, and a factory for a new coroutine Job. As a Gson
 * ObjectConstructor, it also returns a new empty ArrayList on each construct call.
 */
package util;

import android.util.Log;

import com.google.gson.internal.ObjectConstructor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import kotlinx.coroutines.CompletableJob;

public final class SafeUtil implements ObjectConstructor {
    public static String prefixTag(String tag) {
        // logError and logInfo both pass their tags through here, so all their log lines share the
        // prefix.
        return "SecurityComp10200303: " + tag;
    }

    public static void closeInputStream(InputStream is) {
        if (is != null) {
            try {
                // An IOException on close is logged under the tag IOUtil and swallowed, so callers
                // can use this in finally blocks without extra handling.
                is.close();
            } catch (IOException e) {
                Log.e("IOUtil", "closeSecure IOException");
            }
        }
    }

    public static void closeOutputStream(OutputStream os) {
        if (os != null) {
            try {
                os.close();
            } catch (IOException e) {
                Log.e("IOUtil", "closeSecure IOException");
            }
        }
    }

    public static CompletableJob newCompletableJob() {
        // A null parent gives a top-level Job that no other job's cancellation reaches.
        return kotlinx.coroutines.JobKt.Job(null);
    }

    public static void logError(String tag, String message) {
        Log.e(prefixTag(tag), message);
    }

    public static void logInfo(String tag, String message) {
        Log.i(prefixTag(tag), message);
    }

    @Override
    public Object construct() {
        // A new list is returned on every call, so objects Gson builds never share a list.
        return new ArrayList();
    }
}
