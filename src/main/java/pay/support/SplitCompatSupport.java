/*
 * Implements three separate callback interfaces: one creates a single-thread executor, one runs a
 * check on a file through DexFile, and Gson's ObjectConstructor builds an empty LinkedTreeMap. A
 * separate static, synchronized throttle reports whether a call came within three seconds of the
 * last accepted one. It keeps that time in lastCallTime, which all callers share.
 */
package pay.support;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.play.core.assetpacks.e3_2;
import com.google.android.play.core.assetpacks.z2_2;
import com.google.android.play.core.internal.i0_2;
import com.google.android.play.core.internal.zzbd;
import com.google.android.play.core.internal.zzcs;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 分包兼容支持
 */
public final class SplitCompatSupport implements zzbd, zzcs, ObjectConstructor {
    @Override
    public final Object a() {
        // The executor is handed to i0_2.b before it is returned to the caller.
        ExecutorService e = Executors.newSingleThreadExecutor(e3_2.a);
        i0_2.b(e);
        return e;
    }

    @Override
    public final boolean b(Object obj, File file, File file2) {
        boolean noInterface;
        try {
            // The result of z2_2.h is read as a Boolean and inverted on return; if DexFile cannot
            // be loaded, the error is logged and false is returned.
            noInterface = (Boolean)z2_2.h(Class.forName("dalvik.system.DexFile"), file.getPath());
        }
        catch (ClassNotFoundException ex) {
            Log.e("SplitCompat", "Unexpected missing dalvik.system.DexFile.");
            return false;
        }
        return !noInterface;
    }

    @Override
    public final Object construct() {
        // Each call returns a new empty map.
        return new LinkedTreeMap();
    }

    /**
     * Starting at -1 lets the first call pass once the clock reads 2999 ms or more since boot.
     */
    public static long lastCallTime = -1;

    // 距上次调用不足 3 秒时返回 true
    public static synchronized boolean isThrottled() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Only accepted calls update lastCallTime. With a last time of 10000 ms, a call at 11500
        // returns true and keeps 10000, and a call at 13000 returns false and moves the time to
        // 13000.
        if (elapsedRealtime - lastCallTime >= 3000) {
            lastCallTime = elapsedRealtime;
            return false;
        }
        else {
            return true;
        }
    }
}
