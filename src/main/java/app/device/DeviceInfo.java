/*
 * Gathers device details as plain strings: the CPU model from the first line of /proc/cpuinfo,
 * free external storage, boot time, serial number, network type, the first non-loopback IPv4
 * address and audio volumes. Most methods are static, swallow every Throwable and fall back to an
 * empty or zero value. Only getLocalIp keeps state: it caches the address on the shared INSTANCE
 * together with ipCheckedAt, and isWithinHour decides whether that cached value can be reused.
 */
package app.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import org.json.JSONObject;

public final class DeviceInfo {

    public static DeviceInfo INSTANCE = new DeviceInfo();

    public String androidId;
    public String cpuModel;
    public String serialNumber;
    public String localIp;

    public long storageCheckedAt = 0L;
    public long audioCheckedAt = 0L;
    public long permissionCheckedAt = 0L;
    public long ipCheckedAt = 0L;

    /**
     * A timestamp of 0 gives an elapsed time far above 3,600,000 ms, so a never-set check time
     * always counts as stale.
     */
    public static boolean isWithinHour(long checkedAt) {
        return System.currentTimeMillis() - checkedAt < 60 * 60 * 1000;
    }

    public static boolean isPermissionDenied(Context ctx, String permission) {
        PackageManager pm = ctx.getPackageManager();
        return !(pm.checkPermission(permission, ctx.getPackageName())
                == PackageManager.PERMISSION_GRANTED);
    }

    public static String getCpuModel() {
        String model = "";
        BufferedReader cpuReader = null;
        FileReader cpuFreader = null;
        try {
            cpuFreader = new FileReader("/proc/cpuinfo");
            cpuReader = new BufferedReader(cpuFreader);
            String line = cpuReader.readLine();
            // Limit 2 splits only at the first colon followed by whitespace, so a line "key: a:b"
            // yields "a:b"; a line with no such colon leaves the model empty.
            String[] tmpArr = line.split(":\\s+", 2);
            if (tmpArr != null && tmpArr.length > 1) {
                model = tmpArr[1];
            }
        } catch (Throwable e) {
        } finally {
            if (cpuFreader != null) {
                try {
                    cpuFreader.close();
                } catch (Throwable e) {
                }
                if (cpuReader != null) {
                    try {
                        cpuReader.close();
                    } catch (Throwable e) {
                    }
                }
            }
        }
        return model;
    }

    public static String getExternalStorageAvailableBytes() {
        long availableBytes = 0L;
        try {
            String state = Environment.getExternalStorageState();
            if ("mounted".equals(state)) {
                //sdcard目录
                File external = Environment.getExternalStorageDirectory();
                StatFs statfs = new StatFs(external.getPath());
                //可用数据块
                long freeBlocks = statfs.getAvailableBlocks();
                //每个块的大小
                int blockSize = statfs.getBlockSize();
                // The int block size is widened to long before multiplying, so large cards do not
                // overflow; an unmounted card or any failure returns "0".
                availableBytes = blockSize * freeBlocks;
            }
        } catch (Throwable ignored) {
            // 获取存储空间失败
        }
        return String.valueOf(availableBytes);
    }

    public static String getBootTime() {
        try {
            // Boot time is the wall clock minus the time since boot, rounded down to whole
            // seconds: 1234567 ms becomes 1234000.
            long bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
            return "" + (bootTime - bootTime % 1000);
        } catch (Throwable e) {
        }
        return "";
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSerialNumber(Context ctx) {
        String serial = "";
        int targetSdkVersion = ctx.getApplicationInfo().targetSdkVersion;
        try {
            // From API 29 on, the serial is not read at all and the result is empty.
            if (Build.VERSION.SDK_INT >= 29) {
                serial = "";
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && targetSdkVersion >= Build.VERSION_CODES.P) {
                // Build.getSerial is used only on API 26 or later when the app targets API 28 or
                // later; other cases read the Build.SERIAL field.
                serial = Build.getSerial();
            } else {
                serial = Build.SERIAL;
            }
        } catch (Throwable ignored) {
            // 获取serialNumber失败
        }
        serial = (serial == null) ? "" : serial;
        return serial;
    }

    public static String getNetworkType(Context ctx) {
        // Without the network-state permission the result is an empty string, whereas no active
        // network, a type other than Wi-Fi or mobile, or an exception gives null.
        boolean hasPermission = !isPermissionDenied(ctx, "android.permission.ACCESS_NETWORK_STATE");
        if (!hasPermission) {
            return "";
        }
        String networkType = null;
        try {
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null) {
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    networkType = "WIFI";
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    int subtype = info.getSubtype();
                    // Mobile subtypes are grouped into 2G, 3G and 4G by their numeric codes; any
                    // code outside these lists reports "UNKNOW".
                    switch (subtype) {
                        case 13:
                            networkType = "4G";
                            break;
                        case 1:
                        case 2:
                        case 4:
                        case 7:
                        case 11:
                            networkType = "2G";
                            break;
                        case 3:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 12:
                        case 14:
                        case 15:
                            networkType = "3G";
                            break;
                        default:
                            networkType = "UNKNOW";
                    }
                }
            }
        } catch (Throwable e) {
        }
        return networkType;
    }

    /**
     * A cached address is reused for up to an hour. Because an empty string is not null, a failed
     * lookup is cached too and is not retried until the hour has passed.
     */
    public final String getLocalIp() {
        boolean hasIpCached = isWithinHour(ipCheckedAt);
        if (hasIpCached && localIp != null) {
            return localIp;
        }
        //获取当前ip地址
        localIp = null;
        try {
            // The outer loop stops as soon as an address is found, and the inner break takes the
            // first non-loopback IPv4 address of that interface, so interface order decides the
            // result.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements() && localIp == null; ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        localIp = inetAddress.getHostAddress().toString();
                        break;
                    }
                }
            }
        } catch (Throwable ignored) {
            // 获取IP地址错误
        }
        if (localIp == null) {
            localIp = "";
        }
        ipCheckedAt = System.currentTimeMillis();
        return localIp;
    }

    public static String getAudioVolumeJson(Context ctx) {
        //获取声音
        JSONObject audioVolume = new JSONObject();
        try {
            AudioManager audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
            //静音模式
            int audioRingerMode = audioManager.getRingerMode();
            // Only the silent ringer mode gives 1; vibrate and normal both give 0.
            int isSilent = audioRingerMode == AudioManager.RINGER_MODE_SILENT ? 1 : 0;
            //通话音量
            int call = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            //系统音量
            int system = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
            //铃声音量
            int ring = audioManager.getStreamVolume(AudioManager.STREAM_RING);
            //音乐音量
            int music = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            //闹铃音量
            int alarm = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
            // Every value is stored as a string; an exception before these puts leaves the JSON
            // object empty, so the method returns "{}".
            audioVolume.put("ringermode", String.valueOf(isSilent));
            audioVolume.put("call", String.valueOf(call));
            audioVolume.put("system", String.valueOf(system));
            audioVolume.put("ring", String.valueOf(ring));
            audioVolume.put("music", String.valueOf(music));
            audioVolume.put("alarm", String.valueOf(alarm));
        } catch (Throwable ignored) {
        }
        return audioVolume.toString();
    }
}
