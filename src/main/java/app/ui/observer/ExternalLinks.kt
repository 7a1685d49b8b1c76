package app.ui.observer

import androidx.fragment.app.Fragment
import com.britefen.welderex.R
import com.solveno.common.webview.WebViewModel
import webview.openWebView

/**
 * The user agreement and the privacy policy, opened in WebViewActivity (privacy dialog, settings).
 */
object ExternalLinks {
    fun openUserAgreement(fragment: Fragment) {
        fragment.openWebView(
            WebViewModel.Simple(fragment.getString(R.string.user_agreement_url), R.string.terms_of_service, null)
        )
    }

    fun openPrivacyPolicy(fragment: Fragment) {
        fragment.openWebView(
            WebViewModel.Simple(fragment.getString(R.string.privacy_policy_url), R.string.privacy_policy, null)
        )
    }
}
