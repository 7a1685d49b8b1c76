/*
 * Shows the privacy dialog and wires its buttons. Agreeing dismisses the dialog, records consent
 * and then runs MainActivity.setup; disagreeing finishes the activity.
 */
package com.britefen.welderex

import androidx.lifecycle.lifecycleScope
import com.britefen.welderex.ui.privacy.PrivacyDialogFragment
import kotlinx.coroutines.launch
import app.ui.observer.ExternalLinks

// 展示隐私弹框
internal fun showPrivacyDialog(activity: MainActivity) =
    PrivacyDialogFragment.show(activity.supportFragmentManager) {
        onAgreeClick = {
            dismiss()
            activity.viewModel.agreePrivacy()
            activity.lifecycleScope.launch {
                // Launched in the activity's lifecycleScope, so the setup is cancelled if the
                // activity is destroyed first.
                MainActivity.setup(activity)
            }
        }
        onDisagreeClick = {
            activity.finish()
        }
        onUserAgreementClick = {
            ExternalLinks.openUserAgreement(this)
        }
        onPrivacyPolicyClick = {
            ExternalLinks.openPrivacyPolicy(this)
        }
    }
