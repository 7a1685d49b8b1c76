/*
 * Starts the given intent from the activity held in the h_2 state; when no activity is set, it
 * logs ErrActNull2 and uses the BizContext's context instead. If starting throws, it logs the
 * error, reports startActivityEx, stores scheme_failed as the result and wakes one thread waiting
 * on the lock.
 */
package pay.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alipay.sdk.m.u.h_2;

import stat.StatLogger;

public final class StartActivityTask implements Runnable {
    public final h_2 result;
    public final Intent intent;
    public final Object lock;

    public StartActivityTask(h_2 payState, Intent startIntent, Object lockObject) {
        result = payState;
        intent = startIntent;
        lock = lockObject;
    }

    @Override
    public final void run() {
        try {
            h_2 state = result;
            Activity activity = state.a_5;
            if (activity != null) {
                activity.startActivity(intent);
            }
            else {
                StatLogger.logEvent(state.f, "biz", "ErrActNull2", "");
                Context context = result.f.context;
                // With neither an activity nor a context, nothing starts and no waiter is
                // notified.
                if (context != null)
                    context.startActivity(intent);
            }
        }
        catch (Throwable throwable) {
            StatLogger.logException(result.f, "biz", "ErrActEx2", throwable);
            h_2 state = result;
            com.alipay.sdk.m.u.a_2.h("startActivityEx", state.a_5, state.f);
            synchronized (lock) {
                try {
                    // The failure marker is written and notify is called inside the lock's
                    // monitor, which notify requires; a throwable here is logged as BSAResultEx.
                    result.i = "scheme_failed";
                    lock.notify();
                }
                catch (Throwable e) {
                    StatLogger.logException(result.f, "biz", "BSAResultEx", e);
                }
            }
        }
    }
}
