package util

import android.content.Context

/** The installed versionName, or null when the package cannot be read. */
fun getVersionName(context: Context): String? = try {
    context.packageManager.getPackageInfo(context.packageName, 0).versionName
} catch (e: Exception) {
    null
}
