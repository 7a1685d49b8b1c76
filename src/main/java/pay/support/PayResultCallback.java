package pay.support;

import com.alipay.sdk.app.AlipayResultActivity;
import com.alipay.sdk.m.u.h_2;

import java.util.concurrent.CountDownLatch;

import util.PayUtils;

public final class PayResultCallback implements AlipayResultActivity.a_2 {
    public final h_2 result;
    public final CountDownLatch latch;

    public PayResultCallback(h_2 payState, CountDownLatch latch) {
        this.result = payState;
        this.latch = latch;
    }

    /**
     * 支付结果通知
     */
    @Override
    public final void a(int resultStatus, String resultString, String replaceHtml) {
        // Stored before countDown, so a thread returning from latch.await() sees the formatted
        // result in result.h.
        result.h = PayUtils.formatResult(resultStatus, resultString, replaceHtml);
        latch.countDown();
    }
}
