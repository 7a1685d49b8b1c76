/*
 * Fragment extensions that open the app's store listing or start a feedback email; each does
 * nothing if the fragment has no activity. Java sees them as static methods of ShareUtils.
 */
@file:JvmName("ShareUtils")

package app.util2

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.britefen.welderex.R

fun Fragment.openAppMarket(block: ((Boolean, String?)->Unit)?) {
    val activity = activity ?: return
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivityForResult(intent, 999)
        // Success reports true with a null message. Any exception while launching, such as no app
        // handling the market scheme, shows a toast and passes false with that message to block.
        block?.invoke(true, null)
    } catch (e: Exception) {
        val errorMsg = activity.getString(R.string.has_no_app_market)
        Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show()
        e.printStackTrace()
        block?.invoke(false, errorMsg)
    }
}

fun Fragment.sendFeedbackEmail() {
    val activity = activity ?: return

    val url = "mailto:feedback@mail.example"
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))

    val info = StringBuilder()
    info.append("App:")
        .append(activity.applicationContext.applicationInfo.let {
            // The non-localized label is used when no label resource is set.
            if (it.labelRes == 0) it.nonLocalizedLabel.toString() else activity.applicationContext.getString(it.labelRes)
        })
        .append('(')
    // A failed package lookup is only logged, which leaves the parentheses empty.
    try {
        info.append(activity.packageManager.getPackageInfo(activity.packageName, 0)?.versionName ?: "")
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // The subject ends up shaped like App:Name(1.2);Brand(Model,13);.
    info.append(");")
        .append(Build.BRAND)
        .append('(')
        .append(Build.MODEL)
        .append(',')
        .append(Build.VERSION.RELEASE)
        .append(");")
    intent.putExtra(Intent.EXTRA_SUBJECT, info.toString())
    intent.putExtra(Intent.EXTRA_TEXT, "")
    intent.putExtra(Intent.EXTRA_CC, "")
    activity.startActivity(Intent.createChooser(intent, "Please select your mail client"))
}
