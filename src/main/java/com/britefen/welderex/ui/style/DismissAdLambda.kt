/*
 * Dismisses the fragment's ad only when ads are enabled and the app is not on the Huawei channel.
 */
package com.britefen.welderex.ui.style

internal class DismissAdLambda(private val fragment: ChangeHairStyleFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.mainViewModel.isAdEnabled() && !fragment.mainViewModel.isHuaweiChannel()) {
            fragment.adManager.dismissAd()
        }
    }
}
