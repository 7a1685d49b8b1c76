/*
 * Runs the hairstyle editor screen. It wires buttons, seek bars and lists to a fragment-scoped
 * ChangeHairStyleViewModel and the activity-scoped MainViewModel, then observes that view model's
 * LiveData streams to redraw the views. A haircut chosen by a tap or by a view-model event goes
 * through onHaircutSelected, which either decodes the haircut image at the edit view's size or
 * asks MainViewModel to check free unlocks first. Photos arrive as a path or drawable-id event and
 * are decoded by loadBitmap at the preview size. Saving renders the edit view to a bitmap, hands
 * it to the view model and shows one of two dialogs from its callback.
 */
package com.britefen.welderex.ui.style

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.request.target.Target
import com.solveno.common.exts.throttleClicksOnScope
import com.solveno.common.utils.EventObserver
import com.solveno.common.utils.FileUtils
import com.solveno.common.widget.dialog.ResultDialog
import com.britefen.ad.AdManager
import com.britefen.welderex.MainViewModel
import com.britefen.welderex.R
import com.britefen.welderex.SelectPhotoSource
import com.britefen.welderex.analyse.RemoteConfig
import com.britefen.welderex.data.HairCut
import com.britefen.welderex.data.LoadingState
import com.britefen.welderex.data.WorkRepository
import com.britefen.welderex.databinding.FragmentHairStyleBinding
import com.britefen.welderex.ui.main.widget.Gender
import com.britefen.welderex.ui.style.guide.ScaleGestureTipsDialog
import com.britefen.welderex.ui.style.widget.CenterSmoothScroller
import com.britefen.welderex.ui.style.widget.ColorListAdapter
import com.britefen.welderex.ui.style.widget.SaveSuccessDialog
import com.base.common.initStatusBar
import com.base.common.initTransitions
import com.britefen.welderex.util.glide.ImageLoader
import dagger.hilt.android.AndroidEntryPoint
import app.util2.NavGuard
import kotlinx.coroutines.launch
import logging.Logger
import welderex.observers.BitmapLoadCallback
import welderex.observers.BitmapLoadListener
import observers.EditStateObserver
import welderex.observers.HairCutPairObserver
import observers.HairCutStateObserver
import welderex.observers.HairStyleResultObserver
import welderex.observers.MaskRatioSeekListener
import welderex.observers.MaskXSeekListener
import welderex.observers.MaskYSeekListener
import observers.NavigationEventObserver
import observers.PreviewStateObserver
import ui.PressReleaseTouchListener
import ui.showFragmentToast
import javax.inject.Inject

@AndroidEntryPoint
class ChangeHairStyleFragment : Hilt_ChangeHairStyleFragment() {

    /**
     * Shared with the hosting activity, so selection source, unlock rules and preview size are
     * common to other screens; hairStyleViewModel below lives only as long as this fragment.
     */
    val mainViewModel: MainViewModel by activityViewModels()
    val hairStyleViewModel: ChangeHairStyleViewModel by viewModels()

    /**
     * Assigned in onCreateView; every listener and observer reads it, so none may run before the
     * view is inflated or the access throws.
     */
    lateinit var binding: FragmentHairStyleBinding

    /**
     * Three rows scrolled sideways; lazy because requireContext only works once the fragment is
     * attached.
     */
    val colorGridLayoutManager by lazy {
        GridLayoutManager(requireContext(), 3, GridLayoutManager.HORIZONTAL, false)
    }

    val smoothScroller by lazy {
        CenterSmoothScroller(requireContext())
    }

    /**
     * Built once per fragment instance and reattached to each new view; selections are reported
     * through ColorListAdapterSelectListener bound to this fragment.
     */
    val colorListAdapter by lazy {
        ColorListAdapter(ColorListAdapterSelectListener(this))
    }

    @Inject
    lateinit var adManager: AdManager

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var fileUtils: FileUtils

    @Inject
    lateinit var lazyHelper: dagger.Lazy<NavGuard>

    @Inject
    lateinit var workRepository: WorkRepository

    /**
     * Registered as a property initializer so registration happens before the fragment reaches
     * STARTED, which registerForActivityResult requires; the grant result goes to
     * HairStyleResultObserver.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            HairStyleResultObserver(this),
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTransitions()
        initStatusBar(0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentHairStyleBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The test container is hidden again on every view creation, whatever the layout declares.
        binding.testContainer.isVisible = false

        // Both position bars run 0..500 and start at 250, their midpoint, so the mask begins
        // centred on each axis.
        binding.xSeekBar.max = 500
        binding.xSeekBar.progress = 250
        binding.xSeekBar.setOnSeekBarChangeListener(MaskXSeekListener(this))

        binding.ySeekBar.max = 500
        binding.ySeekBar.progress = 250
        binding.ySeekBar.setOnSeekBarChangeListener(MaskYSeekListener(this))

        binding.ratioSeekBar.max = 100
        binding.ratioSeekBar.setOnSeekBarChangeListener(MaskRatioSeekListener(this))

        binding.backButton.throttleClicksOnScope {
            findNavController().navigateUp()
        }
        binding.hairColorList.run {
            this.setHasFixedSize(true)
            this.layoutManager = colorGridLayoutManager
            this.adapter = colorListAdapter
        }

        binding.whiteMaskButton.throttleClicksOnScope {
            hairStyleViewModel.toggleShowWhiteMask()
        }

        binding.collectButton.throttleClicksOnScope {
            // The button is not flipped here; the negated state is passed to the view model
            // together with OnViewCreatedSelectionLambda, which receives the outcome.
            val isSelected = !binding.collectButton.isSelected
            hairStyleViewModel.updateHairstyleCollectionState(isSelected, OnViewCreatedSelectionLambda(this, isSelected))
        }

        binding.saveButton.throttleClicksOnScope {
            // From Android 10 the album is written through MediaStore (FileUtils.saveImage), which needs no permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                writeBitmapToExternalStorage()
            } else {
                // Below Android 10 without the permission: if the system wants a rationale the
                // user only gets a toast and no request, otherwise the permission dialog is
                // launched and its answer goes to the launcher's observer.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    )
                ) {
                    showFragmentToast(R.string.str_storage_permission_explanation)
                } else {
                    permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
        }

        binding.changePhotoIcon.throttleClicksOnScope {
            mainViewModel.setSelectPhotoSource(SelectPhotoSource.ChangeHairScreen)
        }

        binding.changePhotoText.throttleClicksOnScope {
            mainViewModel.setSelectPhotoSource(SelectPhotoSource.ChangeHairScreen)
        }

        binding.switchButton.throttleClicksOnScope {
            val switchState = hairStyleViewModel.switchState
            // A null state counts as false, so the first tap posts true; postValue delivers on the
            // main thread later, not immediately.
            switchState.postValue(!(switchState.value ?: false))
        }

        // Shows the original photo while the button is held down
        binding.compareButton.setOnTouchListener(
            PressReleaseTouchListener(
                {
                    hairStyleViewModel.setCompareState(true)
                },
                {
                    hairStyleViewModel.setCompareState(false)
                },
            ),
        )

        binding.colorPanelButton.throttleClicksOnScope {
            // The panel counts as shown only while translationY is exactly 0; a tap then slides it
            // down by dp_50 and marks both controls selected, and a tap while it is offset slides
            // it back to 0 and clears the selection.
            val isShown = binding.hairColorList.translationY == 0f
            val translationOffset =
                if (isShown) {
                    requireContext().resources.getDimension(R.dimen.dp_50)
                } else {
                    0f
                }
            val isSelected = !isShown
            binding.colorPanelText.isSelected = isSelected
            binding.colorPanelButton.isSelected = isSelected
            binding.hairColorList.animate().translationY(translationOffset).start()
        }

        binding.hairCutView.run {
            categorySelectedListener = { category, _ ->
                hairStyleViewModel.onHairCutCategorySelected(category)
            }
            genderChangedListener = {
                hairStyleViewModel.updateGender(it)
            }
            // Taps on a haircut that is still loading are ignored; the change counter only grows
            // for haircuts the user may already use, so locked ones are not counted until
            // unlocked.
            hairCutSelectedListener = { hairCut, index ->
                if (hairCut.loadingState !is LoadingState.Loading) {
                    if (mainViewModel.canUseHairCut(hairCut)) {
                        hairStyleViewModel.increaseHaircutChangeTimes()
                    }
                    onHaircutSelected(hairCut, index)
                }
            }
        }

        mainViewModel.run {
            // Launched in the view lifecycle scope, so collection stops when the view is destroyed
            // and restarts with the next view.
            viewLifecycleOwner.lifecycleScope.launch {
                collectMainEvents(this@run)
            }
            mainEventLiveData.observe(
                viewLifecycleOwner,
                NavigationEventObserver(this@ChangeHairStyleFragment),
            )

            // Switching the receiver lets the aliases below resolve on the hair style view model,
            // while mainViewModel stays reachable by name.
            this@ChangeHairStyleFragment.hairStyleViewModel.run {
                switchHaircutTimesLiveData.observe(viewLifecycleOwner, EditorInterstitialObserver(this@ChangeHairStyleFragment))
                placeholderLiveData.observe(viewLifecycleOwner, HairCutPairObserver.INSTANCE)
                // Only the value 1 leaves the screen; any other value is ignored.
                invalidBitmapAlias.observe(viewLifecycleOwner, EventObserver { if (it == 1) findNavController().navigateUp() })
                failedStateAlias.observe(viewLifecycleOwner, EventObserver { dialogState -> mainViewModel.postUiData(dialogState) })
                genderAlias.observe(viewLifecycleOwner, EditorGenderObserver(this@ChangeHairStyleFragment))
                showWhiteMaskAlias.observe(viewLifecycleOwner, EditorWhiteMaskObserver(this@ChangeHairStyleFragment))
                // Success and failure both clear the colour panel's selected state; the loaded photo,
                // or the failure, then goes on to the view model.
                imagePathAlias.observe(viewLifecycleOwner, EventObserver { url ->
                    Logger.d("get bitmap from $url")
                    // The URL from the event is decoded at the preview size; see loadBitmap for
                    // the size rules.
                    loadBitmap(
                        path = url,
                        failAction = {
                            binding.colorPanelText.isSelected = false
                            binding.colorPanelButton.isSelected = false
                            ShowAlbumFailedAction(this@ChangeHairStyleFragment)()
                        },
                        successAction = {
                            binding.colorPanelText.isSelected = false
                            binding.colorPanelButton.isSelected = false
                            SetHairBitmapTrueAlbum(this@ChangeHairStyleFragment)(it)
                        },
                    )
                })
                personImageResIdAlias.observe(
                    viewLifecycleOwner,
                    EventObserver { resId ->
                        loadBitmap(
                            resId = resId,
                            failAction = {
                                binding.colorPanelText.isSelected = false
                                binding.colorPanelButton.isSelected = false
                                SetViewModelStateThree(this@ChangeHairStyleFragment)()
                            },
                            successAction = {
                                binding.colorPanelText.isSelected = false
                                binding.colorPanelButton.isSelected = false
                                SetHairBitmapFalse(this@ChangeHairStyleFragment)(it)
                            },
                        )
                    },
                )
                // Selection pushed by the view model rather than tapped: the list is updated to
                // match, scrolled, and then the same selection path runs, but without increasing
                // the change counter.
                haircutSelectedAlias.observe(
                    viewLifecycleOwner,
                    EventObserver { (hairCut, position) ->
                        binding.hairCutView.setSelectedHairCut(hairCut)
                        val hairCutListView = binding.hairCutView
                        // Centre the selected haircut in the list once the list is laid out
                        hairCutListView.binding.recyclerView.doOnLayout { recyclerView ->
                            val itemWidth = recyclerView.resources.getDimension(R.dimen.hair_cut_item_width).toInt()
                            // Left offset that centres one item, for example a 1080 px list and a
                            // 200 px item give (1080 - 200) / 2 = 440; doOnLayout waits until
                            // width is measured, since before layout it would be 0. Other layout
                            // manager types are not scrolled.
                            val offset = (hairCutListView.binding.recyclerView.width - itemWidth) / 2
                            when (val layoutManager = hairCutListView.binding.recyclerView.layoutManager) {
                                is LinearLayoutManager -> layoutManager.scrollToPositionWithOffset(position, offset)
                                is GridLayoutManager -> layoutManager.scrollToPositionWithOffset(position, offset)
                            }
                        }
                        onHaircutSelected(hairCut, position)
                    },
                )
                switchState.observe(viewLifecycleOwner, EditorAllMoveObserver(this@ChangeHairStyleFragment))
                haircutWithBitmapAlias.observe(
                    viewLifecycleOwner,
                    HairCutStateObserver(this@ChangeHairStyleFragment),
                )

                // distinctUntilChanged drops consecutive equal UI models, so the edit observer
                // only runs when the model actually changes.
                haircutEditUiModelAlias.distinctUntilChanged().observe(viewLifecycleOwner, HaircutEditObserver(this@ChangeHairStyleFragment))

                compareStateAlias.observe(
                    viewLifecycleOwner,
                    EditStateObserver(this@ChangeHairStyleFragment),
                )
                loadingEvent.observe(
                    viewLifecycleOwner,
                    PreviewStateObserver(
                        this@ChangeHairStyleFragment,
                    ),
                )
                categoryUiModelLiveData.observe(viewLifecycleOwner, EditorCategoryObserver(this@ChangeHairStyleFragment))
                // The male list is pushed straight into the list view, while the female list goes
                // through its own observer.
                maleHaircutListState.observe(
                    viewLifecycleOwner,
                    EventObserver {
                        binding.hairCutView.setHairCutList(it)
                    },
                )
                femaleHaircutListEventAlias.observe(viewLifecycleOwner, EditorHaircutListObserver(this@ChangeHairStyleFragment))
                intListAlias.observe(viewLifecycleOwner, EditorColorListObserver(this@ChangeHairStyleFragment))
            }
        }
    }

    /**
     * Gender follows the haircut's own flag, not the gender currently shown. Usable haircuts load
     * at once; otherwise MainViewModel checks free unlock times and calls back either
     * HaircutSelectedUnlockCallback, which carries the haircut, position and gender, or
     * HaircutSelectedUnitCallback.
     */
    fun onHaircutSelected(
        hairCut: HairCut,
        position: Int,
    ) {
        val isFemale = hairCut.isFemale
        val gender = if (isFemale) Gender.Female else Gender.Male
        if (mainViewModel.canUseHairCut(hairCut)) {
            loadHairCut(hairCut, position, gender)
        } else {
            mainViewModel.checkFreeUnlockTimes(
                HaircutSelectedUnlockCallback(this, hairCut, position, gender),
                HaircutSelectedUnitCallback(this),
            )
        }
    }

    /**
     * The haircut image is decoded to the edit view's destination rectangle, truncated to whole
     * pixels (720.6 becomes 720); HairCutLoadCallback receives the result with the position and
     * gender so the right list entry can be updated.
     */
    fun loadHairCut(
        hairCut: HairCut,
        position: Int,
        currentGender: Gender,
    ) {
        binding.hairCutEditView.let {
            imageLoader.loadBitmapAsync(
                hairCut.source.originalUri,
                it.dstRect.width().toInt(),
                it.dstRect.height().toInt(),
                HairCutLoadCallback(hairCut, this, position, currentGender),
            )
        }
    }

    /**
     * Updates one cached list entry after a load. The entry is replaced only if the index still
     * exists and holds the same cutId, so a list that changed meanwhile, say after a gender
     * switch, is left alone, and an index past the end does nothing through getOrNull. The
     * replacement is a copy carrying the new state, and the item is redrawn with payload 2 instead
     * of a full rebind.
     */
    fun updateHairCutState(
        index: Int,
        hairCut: HairCut,
        loadingState: LoadingState,
        currentGender: Gender,
    ) {
        val styleList = hairStyleViewModel.getCachedHaircutList(currentGender)
        val hairCutItem = styleList.getOrNull(index)
        // Writing into the cached list assumes it is mutable and is the same list the adapter
        // shows.
        if (hairCutItem != null && hairCutItem.cutId == hairCut.cutId) {
            styleList[index] = hairCut.copy(loadingState = loadingState)
            binding.hairCutView.hairCutAdapter.notifyItemChanged(index, 2)
        }
    }

    fun loadBitmap(
        path: String = "",
        @DrawableRes resId: Int? = null,
        failAction: (() -> Unit)? = null,
        successAction: (Bitmap) -> Unit,
    ) {
        var width = mainViewModel.previewRect.width().toInt()
        var height = mainViewModel.previewRect.height().toInt()
        // An unmeasured preview, with width or height 0 or less, falls back to
        // Target.SIZE_ORIGINAL for that dimension, so the image is decoded at full size instead of
        // failing.
        width = if (width > 0) width else Target.SIZE_ORIGINAL
        height = if (height > 0) height else Target.SIZE_ORIGINAL
        // A drawable id wins over path; path is only used when resId is null, and its default is
        // only a fallback.
        when {
            resId != null ->
                imageLoader.loadDrawable(
                    resId,
                    width,
                    height,
                    BitmapLoadListener(successAction, failAction),
                )
            else ->
                imageLoader.loadBitmapAsync(
                    path,
                    width,
                    height,
                    BitmapLoadCallback(successAction, failAction),
                )
        }
    }

    fun writeBitmapToExternalStorage() {
        // drawToBitmap captures exactly what the edit view currently draws and throws if the view
        // has not been laid out yet.
        val bitmap = binding.hairCutEditView.drawToBitmap()
        hairStyleViewModel.saveImage(bitmap) { success, isAlbumSaved, file ->
            if (success && isAlbumSaved) {
                mainViewModel.clearWorkItems()
                SaveSuccessDialog.show(
                    childFragmentManager,
                    SaveSuccessDialogLambda(file, this),
                )
            } else {
                ResultDialog.show(
                    childFragmentManager,
                    SaveResultDialogLambda,
                )
            }
        }
        // Runs straight after saveImage is started, without waiting for its callback, so the
        // haircut is recorded even when saving fails.
        hairStyleViewModel.recordSelectedHaircut()
    }

    fun showScaleGestureTipsDialog() {
        // The dialog appears only when the value is exactly false; a value not yet set (null)
        // shows nothing.
        if (mainViewModel.showScaleGestureTipsLiveData.value == false) {
            ScaleGestureTipsDialog().apply {
                onDismissListener = ShowScaleGestureTipsLambda(this@ChangeHairStyleFragment)
            }
                .show(childFragmentManager, null)
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
