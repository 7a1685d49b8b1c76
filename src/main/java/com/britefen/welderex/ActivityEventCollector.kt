/*
 * Turns each HairEvent from the main view model into UI work on MainActivity: showing or
 * preloading ads, opening the photo and unlock dialogs, and passing photo or hair-model choices
 * back to the view model. emit runs with the activity as receiver, so viewModel, adManager and
 * supportFragmentManager are the activity's own. Some events are filtered by source or ad
 * configuration and do nothing in the other cases.
 */
package com.britefen.welderex

import com.britefen.welderex.analyse.PageSwitchAdType
import com.britefen.welderex.ui.main.dialog.SelectPhotoDialog
import com.britefen.welderex.ui.style.dialog.UnlockMenuDialogFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * 主页事件收集
 * */
internal class ActivityEventCollector(
    private val activity: MainActivity,
) : FlowCollector<HairEvent> {
    override suspend fun emit(value: HairEvent) {
        with(activity) {
            when (value) {
                is HairEvent.ShowInterstitialAdEvent -> {
                    // When ads are disabled, nothing is shown and value.action runs directly.
                    if (viewModel.isAdEnabled()) {
                        adManager.get().showAd { value.action() }
                    } else {
                        value.action()
                    }
                }

                HairEvent.ShowPageSwitchAd -> {
                    // shikang_shenzhen 渠道不展示切页广告
                    if ("huawei" == "shikang_shenzhen" || viewModel.isHuaweiChannel()) {
                        // return leaves emit entirely, so a Huawei-channel build gets no
                        // page-switch ad; the literal comparison is always false, which leaves
                        // isHuaweiChannel to decide.
                        return
                    }
                    // The ad type is read from the current config on each event; any type other
                    // than Interstitial or Reward does nothing.
                    when (viewModel.currentAdConfig().pageSwitchAdType) {
                        PageSwitchAdType.Interstitial -> {
                            adManager.get().dismissAd(null)
                        }

                        PageSwitchAdType.Reward -> {
                            // Both callbacks are empty, so this only starts a load and reacts to
                            // neither outcome.
                            adManager.get().loadAd({}, {})
                        }

                        else -> {}
                    }
                }

                HairEvent.TakePhoto -> {
                    showPhotoSampleDialogOrToTakePhoto()
                }

                is HairEvent.GetSelectPhotoUri -> {
                    // Only album picks are forwarded here; Sample and MainScreen sources are
                    // accepted but ignored by this collector.
                    when (value.selectPhotoSource) {
                        SelectPhotoSource.Album -> {
                            viewModel.showDefaultMessage()
                            viewModel.onAlbumImageSelected(value.uri)
                        }

                        SelectPhotoSource.Sample -> {}
                        SelectPhotoSource.MainScreen -> {}
                    }
                }

                is HairEvent.OnHairModelSelected -> {
                    // Selections from other sources are dropped, so only the main screen changes
                    // the hair model through this path.
                    if (value.selectPhotoSource == SelectPhotoSource.MainScreen) {
                        viewModel.showDefaultMessage()
                        viewModel.onHairModelSelected(value.hairModelType)
                    }
                }

                HairEvent.ShowUnlockDialog -> {
                    val fragment = UnlockMenuDialogFragment()
                    // Options are set from the unlock config before show; showRewardAdOption below
                    // is false whatever rewardAdCount returns, because the literal comparison is
                    // false.
                    fragment.vipOption = viewModel.unlockConfig.vipOption()
                    // noad 版本不提供激励广告解锁
                    fragment.showRewardAdOption =
                        "noad" != "noad" && viewModel.unlockConfig.rewardAdCount() != 0L
                    fragment.shareOption = viewModel.unlockConfig.shareOption()
                    fragment.onVipClick = { openVipPage(UnlockMenuToastCallback(fragment)) }
                    fragment.onRewardAdClick = { fragment.dismiss() }
                    fragment.onShareClick = {
                        fragment.dismiss()
                        shareApp()
                    }
                    fragment.show(supportFragmentManager, "UnlockMenuDialogFragment")
                }

                HairEvent.ShowSelectPhotoDialog -> {
                    val dialog = SelectPhotoDialog(viewModel.photoSamples)
                    // Only taking a photo closes this dialog before moving on; the album and
                    // sample handlers leave it open.
                    dialog.onTakePhotoClick = {
                        dialog.dismiss()
                        showPhotoSampleDialogOrToTakePhoto()
                    }
                    dialog.onAlbumClick = { openAlbum() }
                    dialog.onSampleClick = { openSamples() }
                    dialog.show(supportFragmentManager, "")
                }
            }
        }
    }
}
