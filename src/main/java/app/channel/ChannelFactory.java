/*
 * Builds a kotlinx coroutines Channel from a capacity, an overflow strategy and a defaults mask,
 * choosing among four channel classes by capacity and strategy.
 */
package app.channel;

import com.alipay.sdk.m.b.b_2;

import java.util.Objects;

import kotlinx.coroutines.channels.AbstractChannel;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;

import p5.g_2;
import p5.h_2;
import p5.k_2;

public final class ChannelFactory {
    public static b_2 sdkInstance;
    public static boolean initialized;

    // Bit 1 of defaultMask resets capacity to 0, bit 2 resets the overflow strategy to SUSPEND.
    public static Channel createChannel(int capacity, BufferOverflow bufferOverflow, int defaultMask) {
        AbstractChannel channel;
        boolean isSuspend = false;
        if ((defaultMask & 1) != 0) {
            capacity = 0;
        }
        if ((defaultMask & 2) != 0) {
            bufferOverflow = BufferOverflow.SUSPEND;
        }
        // -2 requests the default buffer, -1 a conflated channel
        if (capacity != -2) {
            if (capacity != -1) {
                // Capacity 0 with SUSPEND gets k_2; any other strategy falls back to a p5.b_2 of
                // capacity 1 with that strategy, so (0, DROP_LATEST) yields capacity 1.
                if (capacity == 0) {
                    channel = bufferOverflow == BufferOverflow.SUSPEND ? new k_2<>(null) : new p5.b_2<>(1, bufferOverflow, null);
                } else if (capacity != Integer.MAX_VALUE) {
                    // Only the exact pair of capacity 1 with DROP_OLDEST gets g_2, the class the
                    // conflated branch also uses; (5, DROP_OLDEST) still gets a p5.b_2 of 5.
                    channel = (capacity != 1 || bufferOverflow != BufferOverflow.DROP_OLDEST) ? new p5.b_2<>(capacity, bufferOverflow, null) : new g_2<>(null);
                } else {
                    // Integer.MAX_VALUE selects h_2 whatever the strategy.
                    channel = new h_2<>(null);
                }
            } else {
                if (bufferOverflow == BufferOverflow.SUSPEND) {
                    isSuspend = true;
                }
                // Conflated capacity is accepted only with SUSPEND; any other strategy throws
                // here.
                if (!isSuspend) {
                    throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
                }
                channel = new g_2<>(null);
            }
        } else {
            // With SUSPEND the size comes from Channel.a_2.b after Channel.H is checked for null;
            // other strategies use a buffer of 1.
            if (bufferOverflow == BufferOverflow.SUSPEND) {
                Objects.requireNonNull(Channel.H);
                capacity = Channel.a_2.b;
            } else {
                capacity = 1;
            }
            channel = new p5.b_2<>(capacity, bufferOverflow, null);
        }
        return channel;
    }
}
