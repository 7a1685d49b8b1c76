/*
 * Handles a tap on a haircut in a list. It decides whether the haircut may be shown, plays an
 * optional press-scale animation, and then either passes a local haircut straight to
 * onHaircutChanged or downloads a remote one first. Download progress is stored in
 * hairDetailViewModel.loadingStates by cutId and sent to MainAdapter as partial row refreshes, and
 * a saved download becomes a local copy of the haircut. A locked haircut first tries a free unlock
 * and otherwise opens an unlock menu offering a rewarded video, a VIP page or a store rating. Each
 * refresh targets the outer row when position is null, or an inner row with the category position
 * in the payload.
 */
package com.britefen.welderex.util

import android.animation.Animator
import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.solveno.common.utils.FileUtils
import com.solveno.common.widget.dialog.ResultDialog
import com.britefen.ad.AdManager
import com.britefen.welderex.MainViewModel
import com.britefen.welderex.R
import com.britefen.welderex.analyse.RemoteConfig
import com.britefen.welderex.data.HairCut
import com.britefen.welderex.data.HairCutCategory
import com.britefen.welderex.data.ImageSourceType
import com.britefen.welderex.data.LoadingState
import com.britefen.welderex.ui.main.adapter.MainAdapter
import com.britefen.welderex.ui.main.hair.HairDetailViewModel
import com.britefen.welderex.ui.style.dialog.UnlockMenuDialogFragment
import com.britefen.welderex.ui.widget.TipsDialog
import com.britefen.welderex.util.glide.ImageLoader
import com.bumptech.glide.request.target.Target
import com.britefen.user.ui.buyProduct.startVipActivityDefault
import welderex.observers.UiEvent
import logging.Logger
import app.util2.openAppMarket
import payload.ItemPayload
import ui.showFragmentToast
import ui.showFragmentToastMessage
import util.scaleAnimator

/**
 * Keeps no state besides its constructor references. fragment supplies strings, its view and its
 * child FragmentManager, and the two view models own the haircut data and loading states.
 * onHaircutChanged may be null, in which case a ready haircut is prepared but nothing is told.
 */
class HairSelectedManager(
    private val fragment: Fragment,
    private val adapter: MainAdapter,
    private val shareViewModel: MainViewModel,
    private val hairDetailViewModel: HairDetailViewModel,
    private val remoteConfig: RemoteConfig,
    private val adManager: AdManager,
    private val imageLoader: ImageLoader,
    private val fileUtils: FileUtils,
    private val onHaircutChanged: ((HairCut, HairCutCategory) -> Unit)?
) {

    /**
     * The selection is stored in shareViewModel before any lock check, so a locked haircut stays
     * selected even if the unlock menu is closed. The branches are tried in order, and the first
     * four all load the image; for example, a free haircut loads even for a user who is not VIP. A
     * null view means no animation, and every path then runs its work at once.
     */
    fun onHaircutSelected(hairCut: HairCut, categoryPosition: Int, position: Int?, view: View?) {
        shareViewModel.selectedHairCut = hairCut

        // The animator is only built here; each branch decides whether to start it and whether to
        // wait for its end.
        val animatorSet = view?.let {
            it.scaleAnimator(SCALE_FACTOR)
        }

        when {
            hairCut.isFree -> {
                loadImage(hairCut, animatorSet, categoryPosition, position)
            }

            shareViewModel.remoteConfig.isDebugMode() || shareViewModel.loginPayManager.isVip() -> {
                loadImage(hairCut, animatorSet, categoryPosition, position)
            }

            shareViewModel.interstitialAdLiveData.value == true -> {
                loadImage(hairCut, animatorSet, categoryPosition, position)
            }

            // isUnlock is set by unlockHaircut below, so a haircut unlocked earlier skips the
            // menu.
            hairCut.isUnlock -> {
                loadImage(hairCut, animatorSet, categoryPosition, position)
            }

            else -> {
                // Locked haircut: try a free unlock first, otherwise offer the unlock menu
                fun checkUnlockTimes() {
                    // The first lambda runs when a free unlock is available and receives the
                    // remaining count, which is formatted into the success toast. The second
                    // lambda opens the unlock menu.
                    shareViewModel.checkFreeUnlockTimes({ unlockTimes ->
                        unlockHaircut(hairCut, categoryPosition, position)
                        fragment.getString(R.string.unlock_success_left, unlockTimes)
                            .let {
                                shareViewModel.dispatchEvent(UiEvent.Toast(message = it))
                            }
                    }, {
                        showUnlockDialog(hairCut, categoryPosition, position)
                    })
                }
                // The unlock check waits for the press animation to end, so the toast or dialog
                // appears after the tap feedback.
                if (animatorSet != null) {
                    animatorSet.addListener(DoOnEndListener {
                        checkUnlockTimes()
                    })
                    animatorSet.start()
                } else {
                    checkUnlockTimes()
                }
            }
        }
    }

    /**
     * A local haircut is reported only after the animation ends. A remote one starts downloading
     * at once while the animation plays and is reported later from downloadImage once it is saved.
     * animatorSet is null when this is called from unlockHaircut.
     */
    private fun loadImage(
        haircut: HairCut,
        animatorSet: Animator?,
        categoryPosition: Int,
        position: Int?
    ) {
        if (!haircut.isRemote) {
            fun updateCut() {
                // The category is looked up by position, not by categoryPosition, so a null
                // position is passed through to getCategory.
                onHaircutChanged?.invoke(
                    haircut,
                    hairDetailViewModel.getCategory(position)
                )
            }
            if (animatorSet != null) {
                animatorSet.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        updateCut()
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
                animatorSet.start()
            } else {
                updateCut()
            }
        } else {
            // Both branches start the same download; they differ only in whether the animator is
            // started after it.
            if (animatorSet != null) {
                downloadImage(haircut, categoryPosition, position)
                animatorSet.start()
            } else {
                downloadImage(haircut, categoryPosition, position)
            }
        }
    }

    private fun downloadImage(haircut: HairCut, categoryPosition: Int, position: Int?) {
        // The bitmap is requested at the preview size, truncated to whole pixels. For example, a
        // 1080.6 × 1440.9 preview rect gives a 1080 × 1440 request. An unmeasured preview rect (as
        // after the app was ended on a list) falls back to Glide's original size, as in the editor.
        imageLoader.loadBitmapAsync(
            haircut.source.originalUri,
            shareViewModel.previewRect.width().toInt().takeIf { it > 0 } ?: Target.SIZE_ORIGINAL,
            shareViewModel.previewRect.height().toInt().takeIf { it > 0 } ?: Target.SIZE_ORIGINAL,
            object : ImageLoader.ProgressListener {
                // Marks the item as loading at zero before any progress arrives, so the row can
                // show its loading state at once.
                override fun onStart() {
                    if (!haircut.isRemote) {
                        return
                    }
                    val progress = LoadingState.Loading(0f)
                    hairDetailViewModel.loadingStates[haircut.cutId] = progress
                    updateHaircutLoadingState(categoryPosition, position, haircut, progress)
                }

                // Each progress callback overwrites the entry for this cutId and refreshes the
                // row, so the list tracks only the latest value.
                override fun onProgress(progress: Float) {
                    val loading = LoadingState.Loading(progress)
                    hairDetailViewModel.loadingStates[haircut.cutId] = loading
                    updateHaircutLoadingState(categoryPosition, position, haircut, loading)
                }

                // A null bitmap counts as a failure. The URI is logged, a toast is posted to the
                // fragment's view (skipped if the view is gone), and the entry is cleared with
                // Complete so the row stops showing progress.
                override fun onResourceReady(resource: Bitmap?) {
                    if (resource == null) {
                        Logger.tag("HairSelectedManager")
                        Logger.e("图片加载失败 ${haircut.source.originalUri}")
                        fragment.view?.post {
                            fragment.showFragmentToast(com.britefen.user.R.string.load_fail)
                        }
                        hairDetailViewModel.loadingStates.remove(haircut.cutId)
                        updateHaircutLoadingState(categoryPosition, position, haircut, LoadingState.Complete)
                        return
                    }
                    if (!haircut.isRemote) {
                        return
                    }
                    // fileUtils picks the target file from the source file name. A null file ends
                    // the load as Complete without saving or reporting the haircut.
                    val loadFile = fileUtils.getHaircutFile(haircut.source.fileName)
                    if (loadFile == null) {
                        hairDetailViewModel.loadingStates.remove(haircut.cutId)
                        updateHaircutLoadingState(categoryPosition, position, haircut, LoadingState.Complete)
                        return
                    }
                    // Only after a successful save is the haircut rewritten to point at the local
                    // file for both original and thumbnail, with type Local. The next selection
                    // therefore takes the non-remote path in loadImage and skips the download. The
                    // stored data, the row and onHaircutChanged all receive this local copy.
                    hairDetailViewModel.saveBitmapToLocal(resource, loadFile) {
                        if (it) {
                            val localHaircut = haircut.copy(
                                source = haircut.source.copy(
                                    original = loadFile.path,
                                    type = ImageSourceType.Local,
                                    thumbnail = loadFile.path
                                )
                            )
                            hairDetailViewModel.loadingStates.remove(haircut.cutId)
                            hairDetailViewModel.updateHaircutImageSourceData(localHaircut)
                            updateHaircutLoadingState(
                                categoryPosition,
                                position,
                                localHaircut,
                                LoadingState.Complete
                            )
                            onHaircutChanged?.invoke(
                                localHaircut,
                                hairDetailViewModel.getCategory(position)
                            )
                        } else {
                            // On a failed save the remote haircut is kept, and the row just leaves
                            // the loading state.
                            hairDetailViewModel.loadingStates.remove(haircut.cutId)
                            updateHaircutLoadingState(categoryPosition, position, haircut, LoadingState.Complete)
                        }
                    }
                }

            }
        )
    }

    /**
     * Replaces the row's haircut with a copy that carries the new loading state, through
     * hairDetailViewModel.updateHairCut. Its callback then refreshes only that row with a payload
     * instead of rebinding it.
     */
    private fun updateHaircutLoadingState(
        categoryPosition: Int,
        position: Int?,
        haircut: HairCut,
        loadingState: LoadingState
    ) {

        hairDetailViewModel.updateHairCut(categoryPosition,
            position,
            haircut,
            { _ ->
                if (position == null) {
                    // payload for a loading-state refresh
                    adapter.notifyItemChanged(
                        categoryPosition,
                        1
                    )
                } else {
                    // For an inner row, categoryPosition travels in ItemPayload along with the
                    // inner position.
                    adapter.notifyItemChanged(
                        position,
                        ItemPayload(
                            type = 2,
                            position = categoryPosition
                        )
                    )
                }
            }) {
            haircut.copy(loadingState = loadingState)
        }
    }

    /**
     * Marks the haircut unlocked through a copy with isUnlock true, refreshes its row, saves it
     * through saveUnlockHairCut and then loads its image without animation. onHaircutSelected
     * calls it after a successful free unlock.
     */
    fun unlockHaircut(hairCut: HairCut, categoryPosition: Int, position: Int?) {
        hairDetailViewModel.updateHairCut(categoryPosition,
            position,
            hairCut,
            { new ->
                if (position == null) {
                    // payload for a haircut data refresh
                    adapter.notifyItemChanged(categoryPosition, 3)
                    // The haircut saved is the one returned by the update, so it already has
                    // isUnlock true.
                    shareViewModel.saveUnlockHairCut(new.hairCut)
                } else {
                    adapter.notifyItemChanged(
                        position,
                        ItemPayload(
                            type = 4,
                            position = categoryPosition
                        )
                    )
                    shareViewModel.saveUnlockHairCut(new.hairCut)
                }

                // loadImage receives the updated haircut, so the loading-state copies made from it
                // later keep isUnlock true.
                loadImage(new.hairCut, null, categoryPosition, position)
            }) {
            hairCut.copy(isUnlock = true)
        }
    }

    /**
     * Builds the unlock menu. Inside apply, resources, getString and the toast helpers belong to
     * the dialog, not to fragment.
     */
    private fun showUnlockDialog(hairCut: HairCut, categoryPosition: Int, position: Int?) {
        Logger.tag("HairSelectedManager")
        Logger.e("showUnlockDialog ")
        val instance = UnlockMenuDialogFragment().apply {
            // The rate-to-unlock option is shown only when ads are enabled in the remote config.
            showRateToUnlock = remoteConfig.isAdEnabled()
            // The watch-video option is enabled for any non-zero value of getFetchIntervalMillis.
            // The same value is also the plural quantity and argument in the limit message below.
            isWatchVideoEnabled = remoteConfig.getFetchIntervalMillis() != 0L

            // When no video may be watched today, a toast joins the limit text with that plural.
            // Otherwise a rewarded ad is loaded: a failure shows a load-fail toast, and a success
            // records the reward and asks for the unlock dialog with the configured unlock count.
            onWatchVideoClick = {
                if (!shareViewModel.canWatchVideoToday()) {
                    val max = remoteConfig.getFetchIntervalMillis()
                    val dayLimit =
                        resources.getQuantityString(
                            com.britefen.user.R.plurals.dayLimit,
                            max.toInt(),
                            max.toInt()
                        )
                    val message = this.getString(R.string.reward_ad_limit_reached) + dayLimit
                    showFragmentToastMessage(message)
                } else {
                    adManager.loadAd(
                        {
                            showFragmentToast(com.britefen.user.R.string.load_fail)
                        },
                        {
                            shareViewModel.onReward()
                            shareViewModel.dispatchEvent(
                                UiEvent.DialogEvent.ShowUnlockDialog(
                                    times = shareViewModel.currentAdConfig().rewardVideo.unlockTimes
                                )
                            )
                        }
                    )
                }
            }
            // Opens the VIP purchase screen.
            onUnlockClick = {
                startVipActivityDefault()
            }
            // A successful store launch records the rate-button click. A failure shows the
            // returned message in a ResultDialog that closes itself after TIME_DELAYED_MS.
            onPurchaseClick = {
                openAppMarket { success, msgString ->
                    if (success) {
                        shareViewModel.setClickRateButton()
                    } else {
                        // The label selects the manager's property, the fragment's child
                        // FragmentManager, rather than the dialog's own childFragmentManager that
                        // apply would resolve.
                        ResultDialog.show(this@HairSelectedManager.childFragmentManager) {
                            setAutoDismiss(
                                true,
                                TIME_DELAYED_MS
                            )
                            setContent(
                                message = msgString, iconRes = R.drawable.ic_error
                            )
                        }
                    }
                }
            }

        }
        val tag = UnlockMenuDialogFragment::class.simpleName
        instance.show(childFragmentManager, tag)
    }

    /**
     * A getter, so each access reads the fragment's current child manager.
     */
    private val childFragmentManager: FragmentManager get() = fragment.childFragmentManager


    /**
     * Shows a tip saying the haircut is locked. callback may be null and runs when the tip is
     * dismissed.
     */
    fun showHaircutHasLockedDialog(callback: (() -> Unit)?) {
        TipsDialog().show(
            childFragmentManager,
        ) {
            setContent(fragment.getString(R.string.this_haircut_has_locked))
            onDismiss = callback
        }
    }

    /**
     * SCALE_FACTOR is passed to scaleAnimator for the press feedback. TIME_DELAYED_MS is the
     * auto-dismiss delay, in milliseconds, of the rate-failure dialog.
     */
    companion object {
        private const val SCALE_FACTOR = 0.8f
        private const val TIME_DELAYED_MS = 1000L
    }

    /**
     * Runs the callback only from onAnimationEnd. Android also calls onAnimationEnd after
     * onAnimationCancel, so a cancelled press animation still runs it.
     */
    private class DoOnEndListener(val callback: () -> Unit) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            callback()
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}

    }
}
