/*
 * Checks whether the entrance activity was ever created. If it was not, the method logs an error
 * and, when SdkConfig enables it, marks the failure as sent and passes the client pay-fail result
 * to the callback. With a null BizContext or a created activity it does nothing.
 */
package pay.support;

import com.alipay.sdk.app.APayEntranceActivity;
import com.alipay.sdk.m.u.h_2;

import config.SdkConfig;
import environment.BizContext;
import stat.StatLogger;
import util.PayUtils;

public final class EntranceTimeoutTask implements Runnable {
    public final h_2 result;
    public final APayEntranceActivity.a_2 callback;

    public EntranceTimeoutTask(h_2 payState, APayEntranceActivity.a_2 resultCallback) {
        result = payState;
        callback = resultCallback;
    }

    @Override
    public final void run() {
        BizContext bizContext = result.f;
        // 页面未创建时记录错误，按配置回调失败结果
        if (bizContext != null && !bizContext.activityCreated) {
            StatLogger.logEvent(bizContext, "biz", "ErrActNotCreated", "");
            if (SdkConfig.getInstance().failOnActivityNotCreated) {
                // The flag is set before the callback runs, so it is already true while the fail
                // result is being delivered.
                result.f.failResultSent = true;
                String alipayClientPayFailResult = PayUtils.getClientPayFailResult();
                callback.a(alipayClientPayFailResult);
            }
        }
    }
}
