/*
 * Starts WebViewActivity from a fragment, with the model stored under the "FEED_BACK_SCREEN_TYPE"
 * extra and a scene transition animation; requireActivity throws if the fragment is not attached.
 */
package webview

import android.app.ActivityOptions
import android.content.Intent
import androidx.fragment.app.Fragment
import com.solveno.common.webview.WebViewActivity
import com.solveno.common.webview.WebViewModel

object WebViewLauncher {
    fun openWebView(fragment: Fragment, model: WebViewModel) = fragment.openWebView(model)
}

fun Fragment.openWebView(
    model: WebViewModel,
) {

    val intent = Intent(context, WebViewActivity::class.java)

    intent.putExtra("FEED_BACK_SCREEN_TYPE", model)

    startActivity(
        intent,
        ActivityOptions.makeSceneTransitionAnimation(requireActivity()).toBundle()
    )
}
