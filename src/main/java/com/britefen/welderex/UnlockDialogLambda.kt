/*
 * Handles the unlock dialog's watch-video action: when the daily limit is reached it shows a toast
 * with the limit text and stops; otherwise it loads an ad and passes a callback that records the
 * reward and dispatches a ShowUnlockDialog event with the configured unlock times.
 */
package com.britefen.welderex

import com.britefen.welderex.ui.style.dialog.UnlockMenuDialogFragment
import welderex.observers.UiEvent
import ui.showFragmentToastMessage

class UnlockDialogLambda(
    private val activity: MainActivity,
    private val fragment: UnlockMenuDialogFragment,
) : () -> Unit {
    override fun invoke() {
        if (!activity.viewModel.canWatchVideoToday()) {
            // The fetch interval value both picks the plural form and fills its format argument.
            val content = fragment.resources.getQuantityString(
                com.britefen.user.R.plurals.dayLimit,
                activity.viewModel.remoteConfig.getFetchIntervalMillis().toInt(),
                activity.viewModel.remoteConfig.getFetchIntervalMillis().toInt()
            )
            fragment.showFragmentToastMessage(
                fragment.getString(com.britefen.welderex.R.string.reward_ad_limit_reached) + content
            )
            // Returning here keeps any ad from loading once the limit is hit.
            return
        }

        // onReward runs before the ShowUnlockDialog event is dispatched.
        activity.adManager.get()
            .loadAd(UnlockDialogAdCallback(fragment = fragment)) {
                activity.viewModel.onReward()
                activity.viewModel.dispatchEvent(
                    UiEvent.DialogEvent.ShowUnlockDialog(
                        activity.viewModel.currentAdConfig().rewardVideo.unlockTimes
                    )
                )
            }
    }
}
