package com.britefen.welderex.ui.sudoku

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.view.ScaleGestureDetector
import android.view.View
import androidx.core.view.children
import androidx.core.view.drawToBitmap
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.britefen.user.ui.buyProduct.VIPSubscriptionActivity
import com.britefen.welderex.MainActivity
import com.britefen.welderex.R
import com.britefen.welderex.SelectPhotoSource
import com.britefen.welderex.start.agreedMainScreen
import com.britefen.welderex.start.clearAppSettings
import com.britefen.welderex.start.hairFeed
import com.britefen.welderex.start.tap
import com.britefen.welderex.start.tapInRow
import com.britefen.welderex.start.waitFor
import com.britefen.welderex.start.withBackend
import com.britefen.welderex.ui.main.adapter.ImageBannerModel
import com.britefen.welderex.ui.main.adapter.MainAdapter
import com.britefen.welderex.ui.style.widget.HairCoordinates
import com.britefen.welderex.ui.style.widget.HairCutEditView
import com.britefen.welderex.ui.sudoku.adjust.AdjustDialog
import com.britefen.welderex.ui.sudoku.adjust.AdjustViewModel
import com.britefen.welderex.ui.sudoku.guide.SudokuGuideDialog
import com.britefen.welderex.ui.sudoku.preview.PreviewSudokuDialog
import com.britefen.welderex.ui.sudoku.template.TemplateDialog
import com.britefen.welderex.ui.sudoku.template.TemplateDialogViewModel
import com.google.android.material.R.id.container
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import com.britefen.welderex.ui.sudoku.save.SaveDialogFragment
import com.britefen.welderex.ui.style.widget.SaveSuccessDialog
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The 9-grid screen in the running app, opened by the main screen's banner, its dialogs opened by its own buttons. */
@RunWith(RobolectricTestRunner::class)
class SudokuScreenTest {
    @Before
    @After
    fun freshInstall() = clearAppSettings()

    @Suppress("UNCHECKED_CAST")
    private fun <T> await(read: () -> T, until: (T) -> Boolean): T {
        var value: T? = null
        waitFor("state") { read().also { value = it }.let(until) }
        return value as T
    }

    /** Taps the feed's 9-grid banner; returns the screen once its cells hold the model face and a haircut each. */
    private fun open(screen: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()): SudokuFragment {
        val (activity, main) = agreedMainScreen(screen)
        val list = hairFeed(main)
        val banner = (list.adapter as MainAdapter).data.indexOfFirst { (it as? ImageBannerModel)?.title == activity.getString(R.string.sudoku) }
        tapInRow(list, banner, container)
        return shown(activity)
    }

    private fun shown(activity: MainActivity): SudokuFragment {
        val host = activity.supportFragmentManager.findFragmentByTag(activity.getString(R.string.nav_main_tag)) as NavHostFragment
        return await({ host.childFragmentManager.fragments.filterIsInstance<SudokuFragment>().firstOrNull() }) { fragment ->
            val cells = fragment?.takeIf { runCatching { it.sudokuBinding }.isSuccess }?.getHairCutViews()?.toList()
            cells != null && cells.size == 9 && cells.all { it.haircutEditUiModel != null } && localCellsFilled(fragment, cells)
        }!!
    }

    /** Every cell whose haircut ships with the app shows it (remote ones need the image host). */
    private fun localCellsFilled(fragment: SudokuFragment, cells: List<HairCutEditView>): Boolean {
        val cuts = fragment.sudokuViewModel.uiState.value.sudokuHairList
        return cuts.size == 9 && cells.zip(cuts).all { (cell, cut) -> cut.isRemote || cell.haircutBitmap != null }
    }

    @Test
    fun opensWithTheGuideAndATemplateFillsTheNineCells() = withBackend {
        val fragment = open()
        // First visit: the flag is stored and the guide starts at "change photo"; its button moves it on.
        assertTrue(runBlocking { fragment.mainViewModel.appPrefs.hasShowSudokuListGuideFlow.first() })
        val guide = await({ fragment.childFragmentManager.findFragmentByTag("SudokuGuideDialog") as SudokuGuideDialog? }) { it?.view != null }!!
        assertTrue(guide.requireView().findViewById<View>(R.id.changePhotoGuide).isShown)
        tap(guide.requireView().findViewById(R.id.photoGuideButton))
        await({ guide.requireView().findViewById<View>(R.id.sudokuListGuide).visibility }) { it == View.VISIBLE }

        tap(fragment.binding.templateButton)
        val dialog = await({ fragment.childFragmentManager.findFragmentByTag("templateDialogFragment") as TemplateDialog? }) { it?.view != null }!!
        // A template that shares no haircut with the cells, so each cell's new bitmap tells that its load ended.
        val shown = fragment.sudokuViewModel.uiState.value.sudokuHairList.map { it.source.fileName }
        val before = fragment.getHairCutViews().map { it.haircutBitmap }.toList()
        val template = runBlocking { ViewModelProvider(dialog)[TemplateDialogViewModel::class.java].sudokuTemplateRepository.getTemplates().first() }
            .first { it.data.none(shown::contains) }
        dialog.onSelectionListener!!.invoke(template.data)

        val names = await({ fragment.sudokuViewModel.uiState.value.sudokuHairList.map { it.source.fileName } }) { it == template.data }
        assertEquals(9, names.size)
        assertTrue(dialog.isRemoving || dialog.dialog == null || !dialog.dialog!!.isShowing)
        // The template's remote haircuts come from the backend: every cell shows its hair.
        waitFor("template hair") { fragment.getHairCutViews().all { cell -> cell.haircutBitmap.let { it != null && before.none(it::equals) } } }
    }

    /** Recreation (a rotation): the new screen shows the grid again, with the cell that the user chose. */
    @Test
    fun theGridAndItsChoiceOutliveARecreation() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val fragment = open(screen)
        val list = fragment.binding.hairCategoryView
        val selected = fragment.sudokuViewModel.uiState.value.getSelectedHairCut()?.cutId
        val (index, cut) = await({ list.hairCutAdapter.data.withIndex().firstOrNull { it.value.isFree && !it.value.isRemote && it.value.cutId != selected } }) { it != null }!!
        list.hairCutSelectedListener!!.invoke(cut, index)
        await({ fragment.sudokuViewModel.uiState.value.getSelectedHairCut()?.cutId }) { it == cut.cutId }
        val cuts = fragment.sudokuViewModel.uiState.value.sudokuHairList.map { it.cutId }
        screen.recreate()
        assertEquals(cuts, shown(screen.get()).sudokuViewModel.uiState.value.sudokuHairList.map { it.cutId })
    }

    /** Unlock rule: a locked haircut spends one free unlock and goes into the cell; with none left, the VIP screen opens. */
    @Test
    fun aLockedHaircutSpendsAFreeUnlockThenOpensThePurchaseScreen() {
        val fragment = open()
        val prefs = fragment.mainViewModel.appPrefs
        runBlocking { prefs.addUnlockTimes(1 - prefs.freeUnlockTimesFlow.first()) }
        val list = fragment.binding.hairCategoryView
        val locked = await({ list.hairCutAdapter.data.withIndex().filter { !it.value.isFree && !it.value.isUnlock } }) { it.size >= 2 }
            .sortedBy { it.value.isRemote }
        val (index, cut) = locked[0]
        list.hairCutSelectedListener!!.invoke(cut, index)
        await({ fragment.sudokuViewModel.uiState.value.getSelectedHairCut()?.cutId }) { it == cut.cutId }
        assertEquals(0, runBlocking { prefs.freeUnlockTimesFlow.first() })
        assertTrue(list.hairCutAdapter.data[index].isUnlock)

        list.hairCutSelectedListener!!.invoke(locked[1].value, locked[1].index)
        val started = await({ shadowOf(fragment.requireActivity()).nextStartedActivity }) { it != null }
        assertEquals(VIPSubscriptionActivity::class.java.name, started.component?.className)
        assertEquals(cut.cutId, fragment.sudokuViewModel.uiState.value.getSelectedHairCut()?.cutId)
    }

    @Test
    fun adjustConfirmAppliesItsTransformToTheCellsScaledToTheirSize() {
        val fragment = open()
        tap(fragment.binding.resetHairListButton)
        val dialog = await({ fragment.childFragmentManager.findFragmentByTag("AdjustDialogFragment") as AdjustDialog? }) { it?.view != null }!!
        val editView = dialog.requireView().findViewById<HairCutEditView>(R.id.hairCutEditView)
        await({ editView.width }) { it > 0 }
        // A drag of the hair in the dialog's big view, then confirm.
        editView.onTransformEventListener!!.onHairTranslate(90f, 120f)
        tap(dialog.requireView().findViewById(R.id.confirmButton))

        val viewModel = fragment.sudokuViewModel
        assertEquals(HairTransform(hairOffsetX = 90f, hairOffsetY = 120f), viewModel.hairTransform.value)
        assertEquals(editView.width, viewModel.bigImageSize.value.width)
        val cell = fragment.getHairCutViews().first()
        val expected = HairTransform(hairOffsetX = 90f, hairOffsetY = 120f)
            .scaled(cell.width.toFloat() / editView.width, cell.height.toFloat() / editView.height)
        val applied = await({ cell.hairTransform }) { it != null && it.hairOffsetX != 0f }!!
        assertEquals(expected.hairOffsetX, applied.hairOffsetX, 0.5f)
        assertEquals(expected.hairOffsetY, applied.hairOffsetY, 0.5f)
        assertTrue(fragment.getHairCutViews().all { it.hairTransform == applied })
    }

    /** Pinch rule in the adjust dialog: the hair's scale, or with "move all" on the whole picture's, stays within 0.1..10. */
    @Test
    fun adjustPinchScalesStayWithinATenthAndTenTimes() {
        val fragment = open()
        tap(fragment.binding.resetHairListButton)
        val dialog = await({ fragment.childFragmentManager.findFragmentByTag("AdjustDialogFragment") as AdjustDialog? }) { it?.view != null }!!
        val editView = dialog.requireView().findViewById<HairCutEditView>(R.id.hairCutEditView)
        val state = ViewModelProvider(dialog)[AdjustViewModel::class.java].hairTransformState
        // The system's detector reports a pinch as its scale factor.
        val pinch = { factor: Float ->
            editView.ScaleListener().onScale(object : ScaleGestureDetector(editView.context, SimpleOnScaleGestureListener()) {
                override fun getScaleFactor() = factor
            })
            state.value.let { it.hairScale to it.globalScale }
        }
        assertEquals(10f to 1f, pinch(40f))
        assertEquals(0.1f to 1f, pinch(0.001f))
        tap(dialog.requireView().findViewById(R.id.moveAllButton))
        await({ editView.allMoved }) { it }
        assertEquals(0.1f to 3f, pinch(3f))
        assertEquals(0.1f to 10f, pinch(5f))
    }

    @Test
    fun previewShowsTheNineCellsComposed() {
        val fragment = open()
        tap(fragment.binding.exampleButton)
        val dialog = await({ fragment.childFragmentManager.findFragmentByTag("PreviewSudokuDialog") as PreviewSudokuDialog? }) { it?.view != null }!!
        val cells = await({ dialog.sudokuHairListBinding.sudokuContainer.children.filterIsInstance<HairCutEditView>().toList() }) {
            it.size == 9 && it.all { cell -> cell.haircutEditUiModel != null } && localCellsFilled(fragment, it)
        }
        assertNotNull(cells.first().haircutEditUiModel?.bitmap)
        // A tap anywhere closes it.
        tap(dialog.requireView())
        await({ fragment.childFragmentManager.findFragmentByTag("PreviewSudokuDialog") }) { it == null }
    }

    /** An album photo: a cell draws it with its eyes on the template's eye line, as Preview does, the hair over it, and the frame when selected. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCellDrawsTheAlbumPhotoPlacedAsInPreviewWithTheHairOverIt() {
        val fragment = open()
        // A blue photo with a red band where the face detector finds the eyes (42% down).
        val photo = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        Canvas(photo).drawRect(0f, 320f, 600f, 352f, Paint().apply { color = Color.RED })
        val file = File(fragment.requireContext().cacheDir, "album.png").apply { outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        fragment.mainViewModel.setSelectPhotoSource(SelectPhotoSource.SudokuScreen)
        fragment.mainViewModel.dispatchGetImageUri(Uri.fromFile(file))
        val cuts = fragment.sudokuViewModel.uiState.value.sudokuHairList
        val cell = fragment.getHairCutViews().filterIndexed { i, _ -> !cuts[i].isRemote }.first()
        tap(cell)
        await({ cell.haircutEditUiModel }) { it?.isRealPhoto == true && cell.isSelected }
        // The cell: the local hair (opaque at its top) over the photo, which shows in its middle through the face's
        // opening, the frame at the edge.
        val drawn = cell.drawToBitmap()
        val hair = cell.haircutBitmap!!
        assertTrue((0 until cell.height).any { drawn.getPixel(cell.width / 2, it) == hair.getPixel(hair.width / 2, hair.height / 8) })
        assertEquals(Color.BLUE, drawn.getPixel(cell.width / 2, cell.height / 2))
        assertEquals(0xFF7B4FD6.toInt(), drawn.getPixel(0, cell.height / 2))
        // The photo under it: the red band's middle at the template's eye line.
        val face = Bitmap.createBitmap(cell.width, cell.height, Bitmap.Config.ARGB_8888).also { cell.drawModel(Canvas(it)) }
        val eyes = (0 until cell.height).filter { Color.red(face.getPixel(cell.width / 2, it)) > 200 }.average()
        assertEquals(HairCoordinates.Female.width / 800, eyes.toFloat() / cell.height, 0.02f)
    }

    /** Save: the save dialog's "save" puts the grid picture into works and the album, then offers to share it. */
    @Test
    fun saveStoresTheGridAsAWork() {
        val fragment = open()
        val works = fragment.mainViewModel.workRepository
        val before = works.getWorks().size
        tap(fragment.binding.saveContainerAnimButton)
        val dialog = await({ fragment.childFragmentManager.fragments.filterIsInstance<SaveDialogFragment>().firstOrNull() }) { it?.onSaveCallback != null }!!
        dialog.onSaveCallback!!()
        await({ fragment.childFragmentManager.fragments.filterIsInstance<SaveSuccessDialog>().firstOrNull() }) { it != null }
        assertEquals(before + 1, works.getWorks().size)
    }

    /**
     * A stop with the save, adjust or preview dialog open (the app goes to the background) saves state within the
     * binder's 1 MB, with a large album photo in the cells.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDialogsKeepTheirPicturesOutOfTheSavedState() {
        val dialogs = mapOf(
            "SaveDialogFragment" to { fragment: SudokuFragment -> fragment.binding.saveContainerAnimButton },
            "AdjustDialogFragment" to { fragment: SudokuFragment -> fragment.binding.resetHairListButton },
            "PreviewSudokuDialog" to { fragment: SudokuFragment -> fragment.binding.exampleButton },
        )
        for ((tag, button) in dialogs) {
            clearAppSettings()
            val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
            val fragment = open(screen)
            val photo = Bitmap.createBitmap(1500, 2000, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
            val file = File(fragment.requireContext().cacheDir, "album.png").apply { outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) } }
            fragment.mainViewModel.setSelectPhotoSource(SelectPhotoSource.SudokuScreen)
            fragment.mainViewModel.dispatchGetImageUri(Uri.fromFile(file))
            await({ fragment.sudokuViewModel.editSignals.replayCache.firstOrNull() }) { it?.isRealPhoto == true }
            tap(button(fragment))
            await({ fragment.childFragmentManager.findFragmentByTag(tag) }) { it?.view != null }
            val state = Bundle().also { screen.pause().stop().saveInstanceState(it) }
            assertTrue(tag, Parcel.obtain().apply { writeBundle(state) }.dataSize() < 1024 * 1024)
        }
    }
}
