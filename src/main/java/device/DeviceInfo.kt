package device

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/** The device id sent with orders: the system's ANDROID_ID. */
object DeviceInfo {
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}

fun Context.getSerialId(): String? = DeviceInfo.getDeviceId(this)
