/*
 * Shows a grid of haircut cells over the user's photo, plus a large edit view for the selected
 * haircut and a haircut picker below it. onCreate sets the slide transitions and starts collecting
 * the activity's events. onCreateView inflates the layout and wires the buttons and picker
 * listeners. onViewCreated decides whether to request an interstitial ad and starts collectors
 * that feed the large view from the view models' flows. setupGrid runs once per view, either after
 * the enter transition or directly when the screen is restored: it inflates the grid stub, which
 * assigns sudokuBinding, and then starts the grid cells' collectors. gridSetUp and modelNeedsSetup
 * keep that setup to once per view and once per view model, and the render methods draw the grid
 * off-screen into bitmaps for saving and preview.
 */
package com.britefen.welderex.ui.sudoku

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.unit.IntSize
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.doOnLayout
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.transition.Transition
import com.solveno.common.exts.onClick
import com.solveno.common.widget.dialog.ResultDialog
import com.britefen.ad.AdManager
import com.britefen.welderex.MainViewModel
import com.britefen.welderex.analyse.InterstitialAdConfig
import com.britefen.welderex.data.HairCut
import com.britefen.welderex.databinding.FragmentSudokuBinding
import com.britefen.welderex.databinding.WidgetSudokuHairListBinding
import com.britefen.welderex.databinding.WidgetSudokuHairListPreviewBinding
import com.britefen.welderex.ui.style.transform
import com.britefen.welderex.ui.style.widget.HairCutEditView
import com.britefen.welderex.ui.sudoku.guide.SudokuGuideDialog
import com.google.android.material.transition.MaterialSharedAxis
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.Logger
import hairstyle.setLightStatusBar
import ui.showToast

/**
 * Hilt injects adManager through the generated base class. sudokuViewModel lives as long as this
 * fragment, while mainViewModel is shared with the activity and outlives this screen.
 */
@Suppress("MagicNumber")
@AndroidEntryPoint
class SudokuFragment : Hilt_SudokuFragment() {
    /**
     * Assigned in onCreateView only after every listener is wired, so reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSudokuBinding
    /**
     * Assigned only by the stub's inflate listener. getHairCutViews reads it, so nothing may touch
     * the cells before setupGrid has made the stub visible.
     */
    lateinit var sudokuBinding: WidgetSudokuHairListBinding
    val sudokuViewModel: SudokuViewModel by viewModels()
    val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Lazy defers building the AdManager until its get() is first called.
     */
    @Inject
    lateinit var adManager: Lazy<AdManager>

    var resultDialog: ResultDialog? = null
    /**
     * Cached by getGuideDialog and cleared by the dialog's dismiss listener, so only one guide
     * dialog is shown at a time.
     */
    private var guideDialog: SudokuGuideDialog? = null
    /**
     * Reset in onCreateView, so each new view inflates its grid once, whichever path calls
     * setupGrid first.
     */
    private var gridSetUp = false
    /**
     * True only when onViewCreated found a fresh view model. setupGrid then runs the model's
     * one-time setup and clears this flag.
     */
    private var modelNeedsSetup = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Configure Material Shared Axis transitions
        val enterAnimation = MaterialSharedAxis(
            MaterialSharedAxis.X,
            true
        ).apply {
            duration = duration
            // The grid is inflated only after the slide ends. Cancel also calls setupGrid, because
            // a cancelled transition never reaches onTransitionEnd and the grid would otherwise
            // stay uninflated.
            addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {}
                override fun onTransitionEnd(transition: Transition) {
                    setupGrid()
                }

                override fun onTransitionCancel(transition: Transition) {
                    setupGrid()
                }
                override fun onTransitionPause(transition: Transition) {}
                override fun onTransitionResume(transition: Transition) {}
            })
        }
        enterTransition = enterAnimation

        val returnAnimation = MaterialSharedAxis(
            MaterialSharedAxis.X,
            false
        ).apply {
            duration = duration
        }
        returnTransition = returnAnimation

        // This is collected in onCreate on the fragment scope, so a photo chosen for this screen
        // is still handled while no view exists. The interstitial event is MainActivity's.
        lifecycleScope.launch {
            // The collector keeps running across view recreations and stops only when the fragment
            // itself is destroyed.
            mainViewModel.mainEventFlow.collect(SudokuEventCollector(this@SudokuFragment))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This local shadows the field, which is set only at the end once everything is wired.
        val binding = FragmentSudokuBinding.inflate(inflater, container, false)

        // doOnLayout runs once after the first layout, so updateGradient receives the picker's
        // measured top rather than 0.
        binding.root.doOnLayout {
            binding.root.updateGradient(binding.hairCategoryView.top)
        }

        binding.hairCategoryView.showGenderSwitchTextButton = true

        binding.saveContainerAnimButton.onClick {
            showSaveDialog()
        }
        // Opens the photo source choice through the lambda object, which holds this fragment.
        binding.changePhotoButton.onClick(PhotoSourceClickLambda(this))
        // Returns to the previous screen, where more haircuts are picked.
        binding.addHairButton.onClick {
            findNavController().navigateUp()
        }
        binding.resetHairListButton.onClick {
            showAdjustPositionDialog()
        }
        binding.templateButton.onClick {
            showTemplateDialog()
        }
        binding.exampleButton.onClick {
            onPreviewSudokuClick()
        }

        binding.hairCategoryView.genderChangedListener = { gender ->
            sudokuViewModel.onGenderChanged(gender, 0, 0)
        }
        binding.hairCategoryView.categorySelectedListener = { category, _ ->
            sudokuViewModel.onCategoryChanged(category, 0, 0)
        }
        // Picking a haircut goes through onHaircutSelected, which may require an unlock before the
        // view model sees it.
        binding.hairCategoryView.hairCutSelectedListener = { haircut, scrollToSelectedPosition ->
            onHaircutSelected(haircut, scrollToSelectedPosition)
        }

        // The corner radius comes from a dimension resource, so it follows the screen density.
        binding.sudokuConstraintLayout.clipRoundRadius = resources.getDimension(2131165813)
        // Reported once, on the first layout only. The view model needs this size before it can
        // position hair in the large view.
        binding.sudokuConstraintLayout.doOnLayout {
            sudokuViewModel.onHairContainerSizeChanged(IntSize(it.width, it.height))
        }
        binding.sudokuConstraintLayout.isEnabled = false
        // The listener assigns sudokuBinding when setupGrid makes the stub visible.
        binding.sudokuContainerViewStub.setOnInflateListener(SudokuInflateListener(this, binding))

        gridSetUp = false
        this.binding = binding
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The status bar style is switched while this screen is started and switched back in
        // onStop, so other screens keep their own style.
        setLightStatusBar(isDark = false)
    }

    override fun onStop() {
        super.onStop()
        setLightStatusBar(isDark = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // isLoading is set to true below the first time, so on a later view of the same view model
        // it is already true. That marks a back-stack return or a recreation, where the user's
        // grid must be kept.
        val viewRecreated = sudokuViewModel.isLoading
        // The ad is considered only on the first view of a view model. Math.random is in [0, 1):
        // with a probability of 0.3, a draw of 0.12 shows the ad and a draw of 0.5 does not. A
        // probability of 0 never shows it, a probability of 1 always does, and in every case the
        // user's ad setting must also be on.
        val needShowInterstitialAd = if (sudokuViewModel.isLoading) {
            Logger.tag("ATInterstitialListener")
            Logger.debug("checkAndShowAd: hasShowInterstitialAdWhenEnter")
            false
        } else {
            sudokuViewModel.isLoading = true
            val random = Math.random()
            val interstitial: InterstitialAdConfig = mainViewModel.currentAdConfig().interstitial
            val isShowAd = if (random < interstitial.probability) {
                true
            } else {
                false
            }

            Logger.tag("ATInterstitialListener")
            Logger.debug(
                "checkAndShowAd random: $random"
                        + ", probability: ${interstitial.probability}"
                        + ", isShowAd: $isShowAd"
                        + ", userIsShow: ${mainViewModel.isAdEnabled()}"
            )
            if (mainViewModel.isAdEnabled() && isShowAd) {
                true
            } else {
                Logger.tag("ATInterstitialListener")
                Logger.debug("checkAndShowAd: not show ad")
                false
            }
        }

        if (needShowInterstitialAd) {
            mainViewModel.showInterstitialAdEventDelayed()
        }

        // repeatOnLifecycle on the view's owner stops each collector below STARTED and restarts it
        // on the next start. It returns when the view is destroyed, which ends the coroutine even
        // though the fragment's scope launched it.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectCategories()
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null model is skipped, so the large view keeps the last model it received.
                sudokuViewModel.haircutEditUiModelFlow.collect {
                    it?.let { binding.sudokuConstraintLayout.setupData(it) }
                }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                sudokuViewModel.hairTransform.collect {
                    binding.sudokuConstraintLayout.applyHairTransform(it)
                }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // getOrNull gives null when the colour list is shorter than the selected index,
                // e.g. index 3 with two colours, and the view then draws without a colour.
                sudokuViewModel.uiState.map { it.hairColorList.getOrNull(it.selectedHaircutIndex) }
                    .distinctUntilChanged()
                    .collect {
                        binding.sudokuConstraintLayout.hairColor = it
                    }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels a bitmap load still in progress when the selected haircut
                // changes. An empty list maps to null, and the previous haircut then stays drawn.
                sudokuViewModel.uiState.map { it.getSelectedHairCut() }
                    .distinctUntilChanged()
                    .collectLatest { haircut ->
                        if (haircut != null) {
                            val editView = binding.sudokuConstraintLayout
                            // The bitmap is loaded at the edit view's current size. That size is
                            // already laid out here because this runs only while the view is
                            // started.
                            val bitmap = sudokuViewModel.imageLoader.loadBitmap(
                                haircut.source.originalUri,
                                editView.width,
                                editView.height
                            )
                            editView.updateHaircut(bitmap, false)
                        }
                    }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectHairList()
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectErrorEvents()
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectHairCutUpdates()
            }
        }
        // This runs on the fragment's scope, not under repeatOnLifecycle, so it is started once
        // per view.
        lifecycleScope.launch { setupSudokuHairList6() }
        // A view model that outlives its view keeps the user's grid: only a new one is set up.
        modelNeedsSetup = !viewRecreated
        // With no enter transition to end (back stack return or restore), the grid is set up here.
        if (viewRecreated || savedInstanceState != null) setupGrid()
    }

    // Making the stub visible inflates it, and its inflate listener assigns sudokuBinding.
    // setupSudokuHairList reads sudokuBinding, so it has to run after that line. Runs once per view.
    private fun setupGrid() {
        // Both the transition callbacks and onViewCreated can call this. The guard keeps it to one
        // run, and it also skips a transition that ends after the view is gone.
        if (gridSetUp || view == null) return
        gridSetUp = true
        binding.sudokuContainerViewStub.visibility = View.VISIBLE
        // Only a fresh view model is set up and the guide marked complete. A recreated view keeps
        // the grid the user already built.
        if (modelNeedsSetup) {
            modelNeedsSetup = false
            sudokuViewModel.setup()
            mainViewModel.completeSudokuGuide()
        }
        // This must follow the visibility change, because sudokuBinding exists only once the stub
        // has inflated.
        setupSudokuHairList()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    private fun setupSudokuHairList() {
        // These collectors use the view's lifecycleScope without repeatOnLifecycle. They keep
        // running until the view is destroyed, not just while the view is started.
        viewLifecycleOwner.lifecycleScope.launch {
            sudokuViewModel.uiState.map { it.sudokuHairList }
                .distinctUntilChanged()
                .collectLatest { hairList ->
                    // The list can come before the cells' first layout (width 0): the loads take
                    // the cell size once it is known.
                    val size = sudokuViewModel.previewSize.first { it.width > 0 && it.height > 0 }
                    // zip stops at the shorter side. With 9 cells and 6 haircuts, only the first 6
                    // cells get a new bitmap and the rest keep what they last drew.
                    getHairCutViews().zip(hairList.asSequence())
                        .forEach { (view, haircut) ->
                            val bitmap = sudokuViewModel.imageLoader.loadBitmap(
                                haircut.source.originalUri,
                                size.width,
                                size.height
                            )
                            view.updateHaircut(bitmap, false)
                        }
                }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Colours match cells by index, and a cell past the end of the list gets null.
            sudokuViewModel.uiState.map { it.hairColorList }
                .distinctUntilChanged()
                .collect { hairColorList ->
                    getHairCutViews().forEachIndexed { index, view ->
                        view.hairColor = hairColorList.getOrNull(index)
                    }
                }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The cells are smaller than the adjust dialog's view: they take its transform scaled
            // to their size.
            sudokuViewModel.cellHairTransform.collect { hairTransform ->
                getHairCutViews().forEach { it.applyHairTransform(hairTransform) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The model's offsets are for the big view: the cells take it scaled to their size, as the preview does.
            sudokuViewModel.haircutEditUiModelFlow.filterNotNull().collectLatest { editUiModel ->
                val cellModel = editUiModel.transform(sudokuViewModel.previewSize.first { it.width > 0 && it.height > 0 }, sudokuViewModel.faceDetector)
                getHairCutViews().forEach { it.setupData(cellModel) }
            }
        }
        // Exactly one cell is marked selected when the index is in range. An out-of-range index
        // leaves every cell unselected.
        viewLifecycleOwner.lifecycleScope.launch {
            sudokuViewModel.uiState.map { it.selectedHaircutIndex }
                .distinctUntilChanged()
                .collect { selectedIndex ->
                    getHairCutViews().forEachIndexed { index, view ->
                        view.isSelected = index == selectedIndex
                    }
                }
        }
        // The grid's cells exist from here on (the stub is inflated).
        viewLifecycleOwner.lifecycleScope.launch { observeHairMask() }
        // The first-visit guide (its last step reaches below the grid).
        viewLifecycleOwner.lifecycleScope.launch { sudokuViewModel.guideState.collect(GuideFlowCollector(this@SudokuFragment)) }
        // Each edit signal only forces the cells to redraw with the data they already hold.
        viewLifecycleOwner.lifecycleScope.launch {
            sudokuViewModel.editSignals.collect {
                getHairCutViews().forEach { it.invalidate() }
            }
        }
    }

    private fun showSaveDialog() {
        // Unlike the other dialogs, this one is invoked directly rather than in a coroutine.
        ShowSaveDialogLambda(this)()
    }

    private fun showAdjustPositionDialog() {
        // This is launched on the fragment's scope, so the suspending dialog flow can outlive the
        // view.
        lifecycleScope.launch {
            ShowAdjustPositionDialogLambda(this@SudokuFragment)()
        }
    }

    private fun showTemplateDialog() {
        lifecycleScope.launch {
            ShowTemplateDialogLambda(this@SudokuFragment)()
        }
    }

    private fun onPreviewSudokuClick() {
        lifecycleScope.launch {
            showPreviewSudoku(this@SudokuFragment)
        }
    }

    /**
     * After a successful free unlock, the row is marked unlocked and the haircut goes into the
     * selected cell; with no free unlock left, the purchase screen opens.
     */
    private fun onHaircutSelected(haircut: HairCut, scrollToSelectedPosition: Int) {
        // A locked haircut is handed to the unlock check with two callbacks: the unlock lambda
        // gets the haircut and scroll position, and the purchase lambda opens the purchase screen.
        if (!mainViewModel.canUseHairCut(haircut)) {
            mainViewModel.checkFreeUnlockTimes(
                HaircutUnlockLambda(this, haircut, scrollToSelectedPosition),
                HaircutPurchaseLambda(this)
            )
        } else {
            // An unlocked haircut goes straight into the view model's selected cell.
            sudokuViewModel.onHaircutSelected(haircut)
        }
    }

    // Renders each haircut of the grid into its own full screen-width image.
    suspend fun generateSingleHaircutBitmap(): List<Bitmap> {
        // The height is width × 4/3, truncated. A width of 1080 gives 1440, and 1081 gives 1441.
        val width = resources.displayMetrics.widthPixels
        val height = (width * 4.0f / 3).toInt()
        val imageSize = IntSize(width, height)
        // This suspends until the view model has a non-null edit model, then scales that model to
        // the output size.
        val editUiModel = sudokuViewModel.haircutEditUiModelFlow.filterNotNull().first().transform(
            imageSize,
            sudokuViewModel.faceDetector
        )
        val hairColorList = sudokuViewModel.uiState.value.hairColorList
        val hairTransform = sudokuViewModel.hairTransform.value
        // The view is never attached, so it is measured and laid out by hand. A single view is
        // reused for every haircut, and each drawToBitmap captures it right after that iteration's
        // colour, transform and haircut are applied.
        val editView = HairCutEditView(requireContext(), null, 0)
        editView.setupData(editUiModel)
        editView.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        editView.layout(0, 0, width, height)
        // The result has one bitmap per haircut, in sudokuHairList order. An empty list gives an
        // empty result.
        return sudokuViewModel.uiState.value.sudokuHairList.mapIndexed { index, haircut ->
            val bitmap = sudokuViewModel.imageLoader.loadBitmap(
                haircut.source.originalUri,
                imageSize.width,
                imageSize.height
            )
            editView.hairColor = hairColorList.getOrNull(index)
            editView.applyHairTransform(hairTransform)
            editView.updateHaircut(bitmap, false)
            editView.drawToBitmap()
        }
    }

    // Renders the whole grid at screen width, each cell a third of the size.
    suspend fun generateSudokuPreviewBitmap(): Bitmap {
        val width = resources.displayMetrics.widthPixels
        val height = (width * 4.0f / 3).toInt()
        // Each cell is a third of the full image. A width of 1080 gives a 1080×1440 image with
        // 360×480 cells.
        val imageSize = IntSize(width / 3, height / 3)
        val editUiModel = sudokuViewModel.haircutEditUiModelFlow.filterNotNull().first().transform(
            imageSize,
            sudokuViewModel.faceDetector
        )
        val hairColorList = sudokuViewModel.uiState.value.hairColorList
        // The large view's transform is cut to a third, matching the smaller cells.
        val hairTransform = sudokuViewModel.hairTransform.value.scaled(0.33333334f, 0.33333334f)
        // All bitmaps load before the preview layout is inflated. The loads are suspending calls,
        // so nothing else is drawn meanwhile.
        val bitmapList = sudokuViewModel.uiState.value.sudokuHairList.map {
            sudokuViewModel.imageLoader.loadBitmap(
                it.source.originalUri,
                imageSize.width,
                imageSize.height
            )
        }.toList()
        val previewBinding = WidgetSudokuHairListPreviewBinding.inflate(LayoutInflater.from(requireContext()))
        previewBinding.root.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        previewBinding.root.layout(0, 0, width, height)
        // Cells beyond the loaded bitmaps keep no haircut, and cells beyond the colour list get a
        // null colour.
        previewBinding.sudokuContainer.children.filterIsInstance<HairCutEditView>()
            .forEachIndexed { index, view ->
                view.setupData(editUiModel)
                view.applyHairTransform(hairTransform)
                view.hairColor = hairColorList.getOrNull(index)
                val bitmap = bitmapList.getOrNull(index)
                if (bitmap != null) {
                    view.updateHaircut(bitmap, false)
                }
            }
        // The root was laid out above, so it has the full width and height to draw at.
        return getBitmapFromView(previewBinding.root)
    }

    /**
     * This uses screen coordinates, not parent-relative ones, with right and bottom derived from
     * the view's size.
     */
    fun getViewRectOnScreen(view: View): RectF {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0].toFloat()
        val top = location[1].toFloat()
        return RectF(left, top, view.width + left, view.height + top)
    }

    /**
     * Only HairCutEditView children count, in layout order. sudokuBinding must already be assigned
     * by the stub's inflation.
     */
    fun getHairCutViews(): Sequence<HairCutEditView> =
        sudokuBinding.sudokuContainer.children.filterIsInstance<HairCutEditView>()

    /**
     * The action is stored first so the permission callback can run it later if the request is
     * granted.
     */
    fun saveSudokuImage(isSingle: Boolean) {
        val action: () -> Unit = SaveSudokuImageAction(this, isSingle)
        saveImageAction = action
        // When a rationale should be shown, only a toast appears and no permission request is
        // made.
        // From Android 10 the album is written through MediaStore (FileUtils.saveImage), which needs no permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED
        ) {
            action()
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            showToast(2131820754)
        } else {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * This is registered in a property initializer, at construction. The Activity Result API
     * requires registration before the fragment is created.
     */
    val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            saveImageAction?.invoke()
        } else {
            showToast(2131820754)
        }
    }
    /**
     * Only saveSudokuImage sets this, and it is replaced on each save request.
     */
    var saveImageAction: (() -> Unit)? = null

    /**
     * The first call creates and shows the dialog. Later calls return that same dialog until it is
     * dismissed, after which a new one is shown.
     */
    fun getGuideDialog(): SudokuGuideDialog {
        var dialog = guideDialog
        if (dialog == null) {
            dialog = SudokuGuideDialog()
            dialog.show(childFragmentManager, "SudokuGuideDialog")
            guideDialog = dialog
            dialog.onDismissListener = {
                guideDialog = null
            }
        }
        return dialog
    }

    fun getBitmapFromView(view: View): Bitmap {
        // The bitmap takes the view's current size. A view that is not laid out has a width or
        // height of 0, and Bitmap.createBitmap throws IllegalArgumentException.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // This re-applies the view's existing bounds, so no new position or size is set before it
        // draws.
        view.layout(view.left, view.top, view.right, view.bottom)
        view.draw(canvas)
        return bitmap
    }

    companion object
}
