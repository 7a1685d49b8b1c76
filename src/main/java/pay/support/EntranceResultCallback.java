package pay.support;

import com.alipay.sdk.app.APayEntranceActivity;
import com.alipay.sdk.m.u.h_2;

import stat.StatLogger;

public final class EntranceResultCallback implements APayEntranceActivity.a_2 {
    public final h_2 result;
    public final Object lock;

    public EntranceResultCallback(h_2 payState, Object lock) {
        result = payState;
        this.lock = lock;
    }

    @Override
    public final void a(String resultStr) {
        // Written before notify so the thread woken on lock finds result.i already set. A failed
        // notify is logged, not thrown.
        result.i = resultStr;
        synchronized (lock) {
            try {
                lock.notify();
            } catch (Throwable th) {
                StatLogger.logException(result.f, "biz", "BSAResultEx", th);
            }
        }
    }
}
