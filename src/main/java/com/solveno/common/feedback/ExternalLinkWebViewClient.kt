/*
 * Keeps page navigation inside the WebView, but hands weixin: scheme links to an external app
 * through ACTION_VIEW.
 */
package com.solveno.common.feedback

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

class ExternalLinkWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        if (url == null)
            return false
        try {
            // 微信链接交给外部应用打开
            if (url.startsWith("weixin://")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                view.context.startActivity(intent)
                return true
            }
        } catch (e: Exception) {
            // If no app can handle the link, the exception lands here, and returning false lets
            // the WebView handle the URL itself.
            return false
        }
        view.loadUrl(url)
        return true
    }
}
