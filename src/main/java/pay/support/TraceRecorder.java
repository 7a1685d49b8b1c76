/*
 * Builds an NP trace report from the current time, the device id and a stored sequence number. If
 * that throws, it builds an EX report with zero time, an empty id and sequence 0, and it returns
 * null if that also fails.
 */
package pay.support;

import android.content.Context;

import environment.GlobalContext;
import report.Report;
import stat.StatLogger;
import trace.TraceExtra;
import trace.TraceId;
import trace.TraceReport;

/**
 * 创建跟踪记录
 */
public final class TraceRecorder {
    public static Report createTraceRecord() {
        TraceReport report = null;
        try {
            long currentTimeMillis = System.currentTimeMillis();
            TraceId traceId = new TraceId(GlobalContext.getInstance().getDeviceId());
            Context context = GlobalContext.getInstance().context;
            long seq;
            // Reading under the SeqLock class monitor serialises this read with any other code
            // that synchronises on that class.
            synchronized (StatLogger.SeqLock.class) {
                seq = StatLogger.SeqStore.readSeq(context, "alipay_cashier_ap_seq_v");
            }
            // The long sequence is narrowed to 16 bits, so 70000 becomes 4464, because 70000 minus
            // 65536 is 4464.
            return TraceReport.create("NP", currentTimeMillis, traceId, (short)(int)seq, new TraceExtra());
        }
        catch (Exception ex) {}
        // 出错时改为生成异常记录
        try {
            report = TraceReport.create("EX", 0L, new TraceId(""), (short)0, new TraceExtra());
        }
        catch (Exception ex) {}
        return report;
    }
}
