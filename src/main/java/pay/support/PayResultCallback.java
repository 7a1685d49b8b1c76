/*
 * Stores the payment result, built from the status, the result string and the replacement HTML, in
 * the shared h object, then releases a thread waiting on the latch.
 */
package pay.support;

import com.alipay.sdk.app.AlipayResultActivity;
import com.alipay.sdk.m.u.h;

import java.util.concurrent.CountDownLatch;


public final class PayResultCallback implements AlipayResultActivity.a {
    public final h result;
    public final CountDownLatch latch;

    public PayResultCallback(h payState, CountDownLatch latch) {
        this.result = payState;
        this.latch = latch;
    }

    /**
     * 支付结果通知
     */
    @Override
    public final void a(int resultStatus, String resultString, String replaceHtml) {
        result.h = com.alipay.sdk.m.j.b.a(resultStatus, resultString, replaceHtml);
        // Counting down after the assignment makes the result visible to any thread returning from
        // latch.await(), because CountDownLatch orders actions before countDown ahead of those
        // after await.
        latch.countDown();
    }
}
