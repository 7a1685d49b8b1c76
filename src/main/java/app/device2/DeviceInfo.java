package app.device2;

import android.content.Context;

import startup.Startup;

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
        Startup.prepare();
        this.context = context.getApplicationContext();
    }

    public final String getDeviceId() {
        return com.alipay.sdk.m.w.b_2.c(null, context);
    }
}
