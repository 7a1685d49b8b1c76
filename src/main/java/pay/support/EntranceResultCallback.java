/*
 * Stores a result string from the entrance activity in the shared h object and wakes one thread
 * waiting on the lock object.
 */
package pay.support;

import com.alipay.sdk.app.APayEntranceActivity;
import com.alipay.sdk.m.u.h;


public final class EntranceResultCallback implements APayEntranceActivity.a {
    public final h result;
    public final Object lock;

    public EntranceResultCallback(h payState, Object lock) {
        result = payState;
        this.lock = lock;
    }

    @Override
    public final void a(String resultStr) {
        // The result is written before notify so that the woken thread can read it.
        result.i = resultStr;
        synchronized (lock) {
            // notify must run while the lock's monitor is held, otherwise it throws
            // IllegalMonitorStateException; any throwable is reported under the BSAResultEx tag.
            try {
                lock.notify();
            } catch (Throwable th) {
                com.alipay.sdk.m.k.a.a(result.f, "biz", "BSAResultEx", th);
            }
        }
    }
}
