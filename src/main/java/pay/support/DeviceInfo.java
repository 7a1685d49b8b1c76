/*
 * Provides a lazily created shared instance that holds the device MAC address, with a fixed
 * fallback when none can be read. A separate static lookup maps the active network to a g_2
 * constant. getInstance builds an instance only while the static field is null, so the
 * constructor's lookup runs only for that first build.
 */
package pay.support;

import android.content.Context;
import android.net.NetworkInfo;
import android.text.TextUtils;

import util.PayUtils;

/**
 * 设备信息
 */
public final class DeviceInfo  {
    public String macAddress;
    public static DeviceInfo instance;
    public static DeviceInfo getInstance(Context context) {
        // While the field is set, later calls return the cached instance and ignore their context
        // argument.
        if (instance == null) {
            instance = new DeviceInfo(context);
        }
        return instance;
    }
    public DeviceInfo(Context context) {
        try
        {
            String address = com.alipay.sdk.m.w.b_2.d(null, context).getMacAddress();
            macAddress = address;
            // A non-empty address returns early; the finally block still runs but leaves the
            // address unchanged.
            if(!TextUtils.isEmpty(address)) {
                return;
            }

        } catch (Exception e){
            PayUtils.printException(e);
        } finally {
            // 获取不到时使用默认地址
            if(TextUtils.isEmpty(macAddress)) {
                macAddress = "00:00:00:00:00:00";
            }
        }
    }

    /**
     * 获取当前设备连接的网络类型
     *
     * @return {@link com.alipay.sdk.m.u.g_2}
     */
    public static com.alipay.sdk.m.u.g_2 getNetworkType(Context context) {
        com.alipay.sdk.m.u.g_2 networkTypeEnum = com.alipay.sdk.m.u.g_2.NONE;

        try {
            NetworkInfo networkInfo = com.alipay.sdk.m.w.b_2.a(context);

            // Type 0 is ConnectivityManager.TYPE_MOBILE; its subtype is compared with each
            // constant's a field, the first match wins, and no match keeps NONE.
            if (networkInfo != null && networkInfo.getType() == 0) {
                int subType = networkInfo.getSubtype();
                // 移动网络
                com.alipay.sdk.m.u.g_2[] values = com.alipay.sdk.m.u.g_2.values();

                for (com.alipay.sdk.m.u.g_2 networkType : values)
                    if (networkType.a == subType) {
                        networkTypeEnum = networkType;

                        break;
                    }
            } else if (networkInfo != null && networkInfo.getType() == 1) {
                // WIFI
                networkTypeEnum = com.alipay.sdk.m.u.g_2.WIFI;
            }
        } catch (Exception e) {
        }

        return networkTypeEnum;
    }
}
