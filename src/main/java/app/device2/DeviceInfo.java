/*
 * Keeps one lazily created instance holding the application Context, and getDeviceId returns the
 * string that com.alipay.sdk.m.w.b.c gives for that context, so init must run first.
 */
package app.device2;

import android.content.Context;

public final class DeviceInfo {
    public static DeviceInfo instance;
    public Context context;

    public static DeviceInfo getInstance() {
        if (instance == null) {
            instance = new DeviceInfo();
        }

        return instance;
    }

    public final void init(Context context) {
        com.alipay.sdk.m.m.b.b();
        // Only the application context is kept, so the long-lived instance does not hold on to the
        // Context that was passed in.
        this.context = context.getApplicationContext();
    }

    public final String getDeviceId() {
        return com.alipay.sdk.m.w.b.c(null, context);
    }
}
