/*
 * Shows one hairstyle list as a three-column grid with native ads mixed in, and handles taps on
 * categories, banners and hairstyles. onCreate builds the ad helper and adapter before
 * onCreateView starts loading ads, and onViewCreated wires the grid and observes the
 * fragment-scoped MainDetailViewModel and the activity-scoped MainViewModel. A hairstyle tap
 * either opens the style, first downloading and saving remote images, or shows an unlock menu; a
 * successful unlock goes back through the same tap path. Download progress lives in the view
 * model's loadingStates, keyed by hairstyle id, and is copied into list items through
 * updateHairStyle plus item-change payloads.
 */
package com.britefen.welderex.ui.main

import android.animation.Animator
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solveno.common.widget.dialog.ResultDialog
import com.britefen.ad.AdManager
import com.britefen.welderex.MainViewModel
import com.britefen.welderex.R
import com.britefen.welderex.analyse.Analyse
import com.britefen.welderex.analyse.RemoteConfig
import com.britefen.welderex.data.HairCut
import com.britefen.welderex.data.ImageSourceType
import com.britefen.welderex.data.LoadingState
import com.britefen.welderex.ui.main.adapter.AdNativeProvider
import com.britefen.welderex.ui.main.adapter.HairCategoryUiModel
import com.britefen.welderex.ui.main.adapter.HairStyleModel
import com.britefen.welderex.ui.main.adapter.ImageBannerModel
import com.britefen.welderex.ui.style.dialog.UnlockMenuDialogFragment
import com.britefen.welderex.ui.widget.ConfirmDialog
import com.britefen.welderex.ui.widget.TipsDialog
import com.britefen.welderex.util.glide.ImageLoader
import com.britefen.user.ui.buyProduct.startVipActivity
import com.tencent.mm.opensdk.openapi.IWXAPI
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import k0.a.a
import shared.app.account.isVipUser
import shared.app.common.ClickAnimations
import shared.app.common.ads.NativeListHelper
import shared.app.feature.databinding.FragmentMainDetailBinding
import shared.app.feature.event.HairCutClickEvent
import shared.app.feature.ui.main.AdRewardListenerHolder
import shared.app.feature.ui.main.DividerSpacing
import shared.app.feature.ui.main.GridDividerDecoration
import shared.app.feature.ui.main.MainSpanSizeLookup
import shared.app.feature.ui.main.Spacing
import shared.app.feature.ui.main.adapter.MainDetailAdapter
import shared.app.feature.ui.main.adapter.NestedItemPayload
import shared.toolkit.android.dpToPx
import shared.toolkit.android.io.FileUtils
import shared.toolkit.android.requestUnlock
import shared.toolkit.android.toast
import shared.toolkit.android.toastText
import shared.toolkit.android.updateStatusBar
import kotlin.NoWhenBranchMatchedException

@AndroidEntryPoint
class MainDetailFragment: Fragment() {

    /**
     * Fragment-scoped; supplies listType, adConfig, items, loadingStates and the list-update
     * helpers used below.
     */
    private val mainDetailViewModel: MainDetailViewModel by viewModels()

    /**
     * Activity-scoped, so it is the same instance any other fragment of the host activity gets;
     * selection, user and click events go through it.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Built in onCreate, so it survives view recreation; callers use ?. on it.
     */
    var adapter: MainDetailAdapter? = null

    /**
     * Assigned only in onViewCreated; onPause and onResume read it, so they rely on the view
     * having been created.
     */
    private lateinit var layoutManager: GridLayoutManager

    private lateinit var binding: FragmentMainDetailBinding

    // 广告加载完成后需要刷新的位置
    var pendingAdPosition: Int? = null

    /**
     * Lazy, so one decoration object serves the fragment's whole life; the 3 matches the grid's
     * span count.
     */
    private val mainListItemDecoration by lazy {
        GridDividerDecoration(
            DividerSpacing(
                Spacing.Outer(dpToPx(16).toInt()),
                Spacing.Inner(dpToPx(8).toInt())
            ), 3
        )
    }

    /**
     * 广告控件
     */
    lateinit var nativeListHelper: NativeListHelper

    @Inject
    lateinit var adManager: AdManager

    @Inject
    lateinit var remoteConfig: RemoteConfig

    /**
     * Analyse
     */
    @Inject
    lateinit var analyse: Analyse

    @Inject
    lateinit var wxApi: IWXAPI

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var fileUtils: FileUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, so returning to this screen restores status bar state 0.
        updateStatusBar(0)
        // 拦截系统返回
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            true
        ) {
            // Back finishes the whole activity instead of popping fragments; the callback is bound
            // to this fragment and goes away when it is destroyed.
            requireActivity().finish()
        }
        // 退出全屏，显示状态栏
        requireActivity().apply {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // Clearing FLAG_FULLSCREEN alone would not override a fullscreen theme;
            // FORCE_NOT_FULLSCREEN keeps the status bar shown.
            window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        }
        val horizontalMargin = dpToPx(16).toInt()
        val adWidth = resources.displayMetrics.widthPixels - horizontalMargin * 2
        // Ads span the screen minus 16dp per side at a 2.4:1 ratio; e.g. 1080px wide at density 3
        // gives 1080 - 96 = 984 wide and 984 / 2.4 = 410 high.
        val adHeight = (adWidth / 2.4f).toInt()
        // 根据列表类型选择原生广告位
        val nativeAdPlacementId = when (mainDetailViewModel.listType.ordinal) {
            // Ordinal 0 takes the first list's ad id and 1 the second's; any other ordinal throws,
            // so a new list type needs its own branch here.
            0 -> mainDetailViewModel.adConfig.nativeAdIds.firstListId
            1 -> mainDetailViewModel.adConfig.nativeAdIds.secondListId
            else -> throw NoWhenBranchMatchedException()
        }
        // Must exist before onCreateView calls loadAd and before the adapter wraps it in
        // AdNativeProvider.
        nativeListHelper = NativeListHelper(
            requireActivity(),
            10,
            nativeAdPlacementId,
            adWidth,
            adHeight,
            onAdLoaded = {
                a.a("MainDetailFragment").b("on ad load ready")
                pendingAdPosition?.let { position ->
                    pendingAdPosition = null
                    // The position is cleared before the refresh, so each pending position is
                    // redrawn only once per load.
                    adapter?.notifyItemChanged(position)
                }
            }
        )
        // The image model path is read once here; later changes to it do not reach this adapter.
        adapter = MainDetailAdapter(
            this,
            adManager,
            mainDetailViewModel.imageModelPath.value,
            remoteConfig,
            ::onCategoryClick,
            ::onBannerClick,
            { view, model, index, position ->
                onHairStyleClick(model.hairCut, index, position, view)
            },
            AdNativeProvider(nativeListHelper, AdRewardListenerHolder(this@MainDetailFragment))
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Starts a load every time the view is created, which relies on onCreate having built the
        // helper.
        nativeListHelper.loadAd()
        return FragmentMainDetailBinding.inflate(
            inflater, container, false
        ).let {
            binding = it
            it.root
        }
    }


    private val scrollListener: RecyclerView.OnScrollListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.let {
            it.recyclerView.setHasFixedSize(true)
            layoutManager = GridLayoutManager(requireContext(), 3).apply {
                // The lookup receives the fragment, so the adapter and ad helper the fragment
                // holds can drive span sizes.
                spanSizeLookup = MainSpanSizeLookup(this@MainDetailFragment)
            }
            it.recyclerView.layoutManager = layoutManager
            it.recyclerView.adapter = adapter
            // Removing first keeps at most one copy of the shared decoration attached, even if
            // this runs more than once on the same list.
            it.recyclerView.removeItemDecoration(mainListItemDecoration)
            it.recyclerView.addItemDecoration(mainListItemDecoration)
            scrollListener?.let { listener ->
                it.recyclerView.addOnScrollListener(listener)
            }
        }

        // 监听列表
        mainDetailViewModel.items.observe(viewLifecycleOwner) {
            adapter?.n(it)
        }

        // 发型已锁定，弹出提示
        mainDetailViewModel.event.observe(viewLifecycleOwner) { event ->
            TipsDialog().showDialog(childFragmentManager) {
                title = R.string.tips_tip_title
                confirmTextResId = R.string.tips_tip_desc
                // Confirming the tip reuses the locked item's coordinates from the event, so the
                // unlock updates the right cell.
                onConfirm = {
                    unlockHaircut(event.hairCut, event.index, event.position)
                }
            }
        }

        // 用户成为VIP后更新列表数据
        mainViewModel.userLiveData.observe(viewLifecycleOwner) { user ->
            if (user.isVipUser()) {
                // Becoming VIP prunes list data in the view model; the items observer then pushes
                // the new list to the adapter.
                mainDetailViewModel.removeDataWhenIsVip()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases ad state when the fragment itself is destroyed, not when only its view is; maps
        // are cleared and every loaded ad is destroyed before the list is emptied.
        nativeListHelper.apply {
            requestedPositions.clear()
            positionAdMap.clear()
            for (index in 0 until nativeAds.size) {
                nativeAds[index].destroy()
            }
            nativeAds.clear()
            adViewCache.clear()
        }
    }

    override fun onPause() {
        super.onPause()
        val firstPosition =
            layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastPosition =
            layoutManager.findLastCompletelyVisibleItemPosition()
        // Only the ad found between the fully visible first and last positions is paused; -1 from
        // the helper means none was found.
        val adPosition = nativeListHelper.findAdPosition(firstPosition, lastPosition)
        if(adPosition != -1 && nativeListHelper.positionAdMap.containsKey(adPosition)) {
            nativeListHelper.positionAdMap[adPosition]?.let {
                a.d.a("nativeAd onPause")
                it.onPause()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val firstPosition =
            layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastPosition =
            layoutManager.findLastCompletelyVisibleItemPosition()
        // Mirrors onPause: only the one ad inside the fully visible range gets onResume.
        val adPosition = nativeListHelper.findAdPosition(firstPosition, lastPosition)
        if(adPosition != -1 && nativeListHelper.positionAdMap.containsKey(adPosition)) {
            nativeListHelper.positionAdMap[adPosition]?.let {
                a.d.a("nativeAd onResume")
                it.onResume()
            }
        }
    }

    /**
     * 分类点击事件
     */
    private fun onCategoryClick(model: HairCategoryUiModel, index: Int) {
        updateStatusBar(0)
        // The previous hairstyle selection is dropped before the category switch, so no stale
        // style carries over.
        mainViewModel.resetSelectedHairCut()
        mainViewModel.onHairCategorySelected(model)
    }

    /**
     * Banner点击事件
     */
    private fun onBannerClick(model: ImageBannerModel) {
        val name = model.name
        // Banners are matched by their display name against localized strings; a name matching
        // neither string does nothing.
        if (name == getString(2131821034)) {
            startVipActivity()
        } else if (name == getString(2131820717)) {
            ConfirmDialog().apply {
                titleResId = 2131821039
                confirmResId = 2131820679
                // Both buttons just close the dialog; no other action follows.
                onConfirm = { dismiss() }
                cancelResId = android.R.string.cancel
                onCancel = { dismiss() }
            }.show(childFragmentManager, ConfirmDialog::class.java.simpleName)
        }
    }

    /**
     * 解锁发型
     */
    private fun unlockHaircut(hairCut: HairCut, index: Int, position: Int?) {
        // Runs once the view model has applied the unlocked copy: a top-level item (position null)
        // is refreshed at its index, while a nested item refreshes its parent row at position with
        // the inner index wrapped in NestedItemPayload.
        val onSuccess: (HairStyleModel) -> Unit = { model ->
            if (position == null) {
                adapter?.notifyItemChanged(index, 3)
                // Only the top-level path also reports the unlock to the shared view model.
                mainViewModel.onHairCutUnlocked(model.hairCut)
            } else {
                adapter?.notifyItemChanged(position, NestedItemPayload(4, index))
            }
            onHairStyleClick(model.hairCut, index, position, null)
        }
        // mapCut yields the unlocked copy; onSuccess then reopens the style through
        // onHairStyleClick with no view.
        mainDetailViewModel.updateHairStyle(
            index = index,
            position = position,
            hairCut = hairCut,
            onRemoveData = onSuccess,
            mapCut = { hairCut.copy(isUnlocked = true) }
        )
    }

    /**
     * 更新发型加载状态成功
     */
    private fun updateHaircutLoadingStateOnSuccess(position: Int?, index: Int): (HairStyleModel) -> Unit = {
        if (position == null) {
            // Same split as in unlockHaircut: plain payload for a top-level item,
            // NestedItemPayload for an item inside the row at position.
            adapter?.notifyItemChanged(index, 1)
        } else {
            adapter?.notifyItemChanged(position, NestedItemPayload(2, index))
        }
    }

    /**
     * 发型点击事件
     */
    private fun onHairStyleClick(hairCut: HairCut, index: Int, position: Int?, view: View?) {
        // Selection is recorded before any gate or animation, so it is set even when the unlock
        // menu follows.
        mainViewModel.selectedHairCut = hairCut
        // 点击动画
        val hairstyleAnimatorIn = view?.let { ClickAnimations.scale(it, 0.8f) }
        // 满足任一条件即可直接使用该发型，否则弹出解锁页面
        if (hairCut.isFree ||
            mainViewModel.userPreferences.isAllUnlocked() ||
            mainViewModel.isVip() ||
            mainViewModel.hairStyleFreeLiveData.value == true ||
            hairCut.isUnlocked
        ) {
            // Loading is started inside the animator's let, so it runs only when a view was
            // passed; a call with a null view starts no download here.
            if (hairCut.isRemote()) {
                hairstyleAnimatorIn?.let { animator ->
                    imageLoader.loadImage(
                        hairCut.imageSource.loadPath(),
                        mainViewModel.previewRect().width().toInt(),
                        mainViewModel.previewRect().height().toInt(),
                        object : ImageLoader.ProgressListener {
                            // Each progress tick is stored under the hairstyle id and written into
                            // the list item, e.g. 0.5f becomes Loading(0.5f).
                            override fun onProgress(progress: Float) {
                                val loadingState = LoadingState.Loading(progress)
                                mainDetailViewModel.loadingStates[hairCut.id] = loadingState
                                updateHaircutLoadingState(index, position, hairCut, loadingState)
                            }

                            override fun onFinished(bitmap: Bitmap?) {
                                // A null bitmap ends the load: the toast goes through View.post
                                // onto the UI thread, the stored state is dropped and the item is
                                // marked Complete.
                                if (bitmap == null) {
                                    a.a("MainDetailFragment").
                                            a("图片加载失败 ${hairCut.imageSource.loadPath()}")
                                    // 提示：加载失败
                                    binding.recyclerView.post {
                                        this@MainDetailFragment.toast(R.string.toast_load_failed)
                                    }
                                    mainDetailViewModel.loadingStates.remove(hairCut.id)
                                    updateHaircutLoadingState(index, position, hairCut, LoadingState.Complete)
                                    return
                                }
                                if (hairCut.isRemote()) {
                                    // 生成本地保存文件
                                    fileUtils.createFile(hairCut.imageSource.fileName)?.also { file ->
                                        mainDetailViewModel.saveBitmapToLocal(bitmap, file) { isSuccess ->
                                            if (isSuccess) {
                                                // The saved file becomes the new local source, with
                                                // path and avatarPath both pointing at it, so later
                                                // taps take the non-remote branch.
                                                val imageSource = hairCut.imageSource.copy(path = file.path, type = ImageSourceType.Local, avatarPath = file.path)
                                                val newHairCut = hairCut.copy(imageSource = imageSource)
                                                mainDetailViewModel.loadingStates.remove(hairCut.id)
                                                mainDetailViewModel.updateHaircutImageSourceData(newHairCut)
                                                updateHaircutLoadingState(index, position, newHairCut, LoadingState.Complete)
                                                val category = mainDetailViewModel.getCategory(position)
                                                // The click event carries the local copy, and only
                                                // after the file has been saved.
                                                mainViewModel.mainEventLiveData.postValue(HairCutClickEvent(newHairCut, category))
                                            } else {
                                                // A failed save leaves the haircut remote and just
                                                // clears its loading state.
                                                mainDetailViewModel.loadingStates.remove(hairCut.id)
                                                updateHaircutLoadingState(index, position, hairCut, LoadingState.Complete)
                                            }
                                        }
                                    } ?: run {
                                        // createFile returned null, so nothing is saved; the
                                        // loading state is still cleared.
                                        mainDetailViewModel.loadingStates.remove(hairCut.id)
                                        updateHaircutLoadingState(index, position, hairCut, LoadingState.Complete)
                                    }
                                }
                            }

                            override fun onStart() {
                                // Seeds Loading(0) so the cell shows progress before the first
                                // onProgress tick.
                                if (hairCut.isRemote()) {
                                    val loadingState = LoadingState.Loading(0.0f)
                                    mainDetailViewModel.loadingStates[hairCut.id] = loadingState
                                    updateHaircutLoadingState(index, position, hairCut, loadingState)
                                }
                            }

                        }
                    )
                    // The scale animation runs at the same time as the download; the open event
                    // waits for the save, not for the animation.
                    animator.start()
                }
            } else {
                hairstyleAnimatorIn?.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        val category = mainDetailViewModel.getCategory(position)
                        // For local images the open event is posted only after the press animation
                        // ends.
                        mainViewModel.mainEventLiveData.postValue(HairCutClickEvent(hairCut, category))
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                // With a null view there is no animator, so neither the animation nor the open
                // event happens here.
                hairstyleAnimatorIn?.start()
            }
        } else {
            // 弹出解锁页面
            hairstyleAnimatorIn?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // The unlock menu appears only after the press animation finishes.
                override fun onAnimationEnd(animation: Animator) {
                    a.a("MainDetailFragment").a("showUnlockDialog ")
                    UnlockMenuDialogFragment(remoteConfig).also { fragment ->
                        fragment.menuOption = remoteConfig.unlockMenuConfig()
                        // A reward limit of 0 hides the watch-ad option.
                        fragment.showAdOption = remoteConfig.rewardAdLimit() != 0L
                        fragment.onWatchAdClick = {
                            if (!mainViewModel.canWatchRewardAd()) {
                                // When no more reward ads are allowed, the limit fills both the
                                // plural count and its format argument, e.g. limit 3 selects and
                                // prints 3.
                                val quantityString = fragment.resources.getQuantityString(
                                    2131689473,
                                    remoteConfig.rewardAdLimit().toInt(),
                                    remoteConfig.rewardAdLimit().toInt()
                                )
                                fragment.toastText(fragment.getString(2131820660) + quantityString)
                            } else {
                                // The first callback unlocks the haircut, which reopens it; the
                                // second dismisses the menu.
                                adManager.showRewardVideo(
                                    { unlockHaircut(hairCut, index, position) },
                                    { fragment.dismiss() }
                                )
                            }
                        }
                        // Opens the VIP screen from the dialog fragment's own context.
                        fragment.onVipClick = {
                            fragment.startVipActivity()
                        }
                        fragment.onOtherUnlockClick = {
                            fragment.requestUnlock { isSuccess, message ->
                                if (isSuccess) {
                                    // A successful unlock is reported to the shared view model; a
                                    // failure shows its message in a ResultDialog.
                                    mainViewModel.onUnlockSucceeded()
                                } else {
                                    ResultDialog().showDialog(this@MainDetailFragment.childFragmentManager, true) {
                                        setContent(message = message)
                                    }
                                }
                            }
                        }
                    }.show(childFragmentManager, UnlockMenuDialogFragment::class.simpleName)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            hairstyleAnimatorIn?.start()
        }

    }

    /**
     * Stores a new loading state on the item by copying the haircut, then refreshes the right cell
     * through the same top-level or nested payload split.
     */
    private fun updateHaircutLoadingState(index: Int, position: Int?,
                                          hairCut: HairCut, loadingState: LoadingState) {
        mainDetailViewModel.updateHairStyle(
            index = index,
            position = position,
            hairCut = hairCut,
            onRemoveData = updateHaircutLoadingStateOnSuccess(position, index),
            mapCut = { hairCut.copy(loadingState = loadingState) }
        )
    }
}
