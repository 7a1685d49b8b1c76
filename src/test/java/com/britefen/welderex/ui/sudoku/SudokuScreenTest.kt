package com.britefen.welderex.ui.sudoku

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.welderex.imageloading.ContextGlideImageLoader
import app.welderex.models.AppDataStores
import com.britefen.ad.AdManager
import com.britefen.user.data.prefs.ReviewPreference
import com.britefen.user.data.prefs.UnFinishedOrderPreferenceImpl
import com.britefen.user.data.prefs.UserPreferenceImpl
import com.britefen.user.data.repository.AlipayRepository
import com.britefen.user.data.repository.WechatRepository
import com.britefen.user.ui.buyProduct.VIPSubscriptionActivity
import com.britefen.user.ui.login.LoginPayManager
import com.britefen.welderex.MainViewModel
import com.britefen.welderex.R
import com.britefen.welderex.analyse.HuaweiAnalyse
import com.britefen.welderex.analyse.HuaweiRemoteConfig
import com.britefen.welderex.data.AppPreferencesRepository
import com.britefen.welderex.data.HairCutDatabaseTest
import com.britefen.welderex.data.HairCutRepository
import com.britefen.welderex.data.SudokuTemplateRepositoryImpl
import com.britefen.welderex.data.WorkRepositoryImpl
import com.britefen.welderex.data.haircut.HairCutDataSourceImpl
import com.britefen.welderex.data.local.AppDatabase
import com.britefen.welderex.di.MIGRATION_1_2
import com.britefen.welderex.di.ResourceHandlerImpl
import com.britefen.welderex.ui.style.widget.HairCutEditView
import com.britefen.welderex.ui.style.widget.HairCutEditView_GeneratedInjector
import com.britefen.welderex.ui.style.widget.HairCutView
import com.britefen.welderex.ui.style.widget.HairCutView_GeneratedInjector
import com.britefen.welderex.ui.sudoku.adjust.AdjustDialog
import com.britefen.welderex.ui.sudoku.guide.SudokuGuideDialog
import com.britefen.welderex.ui.sudoku.adjust.AdjustDialog_GeneratedInjector
import com.britefen.welderex.ui.sudoku.adjust.AdjustViewModel
import com.britefen.welderex.ui.sudoku.preview.PreviewSudokuDialog
import com.britefen.welderex.ui.sudoku.preview.PreviewSudokuDialog_GeneratedInjector
import com.britefen.welderex.ui.sudoku.preview.PreviewSudokuViewModel
import com.britefen.welderex.ui.sudoku.template.TemplateDialog
import com.britefen.welderex.ui.sudoku.template.TemplateDialogViewModel
import com.britefen.welderex.ui.sudoku.template.TemplateDialog_GeneratedInjector
import com.britefen.welderex.util.hms.FaceDetectorImpl
import com.google.gson.GsonBuilder
import com.solveno.common.utils.FileUtils
import com.tencent.mm.opensdk.openapi.IWXAPI
import dagger.Lazy
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import userevent.ReviewStateHolder

/**
 * The 9-grid screen in an activity, its dialogs opened by its own buttons, with the pieces the Hilt graph would
 * hand it joined by hand (view models from the shipped catalogue, the face-detection stand-in, the image loader).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SudokuScreenTest.App::class)
class SudokuScreenTest {
    /** Answers the one question Hilt's fragment bases ask of the application (the context fix flag). */
    class App : Application(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = object : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
    }

    /** Stands where MainActivity stands: hands each Hilt fragment its component. */
    class Host : AppCompatActivity(), GeneratedComponentManager<Any> {
        lateinit var components: (Fragment) -> FragmentComponent
        override fun generatedComponent(): Any = object : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                private lateinit var fragment: Fragment
                override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }
                override fun build() = components(fragment)
            }
        }
    }

    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.databaseBuilder(context, AppDatabase::class.java, "hairStyle_database_new")
        .createFromAsset(HairCutDatabaseTest.DATABASE_ASSET).addMigrations(MIGRATION_1_2).build()
    private val reviewPreference = ReviewPreference(context)
    private val userPreference = UserPreferenceImpl(context)
    private val repository = HairCutRepository(
        HairCutDataSourceImpl(Lazy { database }, reviewPreference, userPreference, reviewPreference), context
    )
    private val fileUtils = FileUtils(context)
    private val imageLoader = ContextGlideImageLoader(context)
    private val faceDetector = FaceDetectorImpl(context)
    private val prefs = AppPreferencesRepository(context)

    @Suppress("UNCHECKED_CAST")
    private fun <T> nothing(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null } as T

    private val mainViewModel = MainViewModel(
        prefs, reviewPreference, repository, ResourceHandlerImpl(context), userPreference,
        HuaweiRemoteConfig(GsonBuilder().create()), HuaweiAnalyse(context), WorkRepositoryImpl(context, fileUtils),
        LoginPayManager(
            nothing(AlipayRepository::class.java), userPreference, nothing(WechatRepository::class.java),
            ReviewStateHolder(), UnFinishedOrderPreferenceImpl(context), nothing(IWXAPI::class.java)
        ),
    )

    private fun viewModels(handle: SavedStateHandle): Map<Class<*>, Provider<ViewModel>> = mapOf(
        SudokuViewModel::class.java to Provider {
            SudokuViewModel(
                Dispatchers.IO, repository, imageLoader, fileUtils, faceDetector, ResourceHandlerImpl(context), handle,
                WorkRepositoryImpl(context, fileUtils), prefs,
            )
        },
        AdjustViewModel::class.java to Provider { AdjustViewModel(handle, imageLoader, faceDetector) },
        PreviewSudokuViewModel::class.java to Provider { PreviewSudokuViewModel(handle, faceDetector, imageLoader) },
        TemplateDialogViewModel::class.java to Provider {
            TemplateDialogViewModel(handle, userPreference, reviewPreference, repository, SudokuTemplateRepositoryImpl(database, reviewPreference), imageLoader)
        },
    )

    /** What the graph's fragment component does for these screens. */
    private inner class Component(val fragment: Fragment) : FragmentComponent, GeneratedComponent,
        SudokuFragment_GeneratedInjector, AdjustDialog_GeneratedInjector, PreviewSudokuDialog_GeneratedInjector,
        TemplateDialog_GeneratedInjector, DefaultViewModelFactories.FragmentEntryPoint,
        ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
        override fun inject(sudokuFragment: SudokuFragment) {
            sudokuFragment.adManager = Lazy { nothing(AdManager::class.java) }
        }

        override fun injectAdjustDialog() {}
        override fun injectPreviewSudokuDialog() {}
        override fun injectTemplateDialog() {}

        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
            val builder = object : ViewModelComponentBuilder {
                private var handle = SavedStateHandle()
                override fun savedStateHandle(handle: SavedStateHandle) = apply { this.handle = handle }
                override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this
                override fun build(): ViewModelComponent {
                    val map = viewModels(handle)
                    return object : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
                        override fun getHiltViewModelMap() = map
                        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
                    }
                }
            }
            val keys: Map<Class<*>, Boolean> = viewModels(SavedStateHandle()).keys.associateWith { true }
            return DefaultViewModelFactories.InternalFactoryFactory::class.java
                .getDeclaredConstructor(Map::class.java, ViewModelComponentBuilder::class.java)
                .apply { isAccessible = true }
                .newInstance(keys, builder)
        }

        override fun viewWithFragmentComponentBuilder() = object : ViewWithFragmentComponentBuilder {
            override fun view(view: View) = this
            override fun build(): ViewWithFragmentComponent =
                object : ViewWithFragmentComponent, GeneratedComponent, HairCutEditView_GeneratedInjector,
                    HairCutView_GeneratedInjector {
                    override fun inject(hairCutView: HairCutView) {
                        hairCutView.fragment = fragment
                        hairCutView.remoteConfig = HuaweiRemoteConfig(GsonBuilder().create())
                    }

                    override fun inject(hairCutEditView: HairCutEditView) {
                        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
                        hairCutEditView.haircutMask = bitmap
                        hairCutEditView.lightBitmap = bitmap
                        hairCutEditView.startBitmap = bitmap
                    }
                }
        }
    }

    /** Each test is a first visit. */
    @Before
    fun firstVisit() = runBlocking {
        with(AppDataStores) { context.appPreferencesDataStore.edit { it.remove(booleanPreferencesKey("has_show_sudoku_list_guide")) } }
        Unit
    }

    @After
    fun close() = database.close()

    private fun <T> await(read: () -> T, until: (T) -> Boolean): T {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            val value = read()
            if (until(value)) return value
            Thread.sleep(10)
        }
        throw AssertionError("state not reached: ${read()}")
    }

    /** Opens the 9-grid the way the main screen's banner does: the fragment in the activity, its enter transition run. */
    private fun open(): SudokuFragment {
        val controller = Robolectric.buildActivity(Host::class.java)
        val host = controller.get()
        host.setTheme(R.style.Theme_WeldeRex)
        host.components = { Component(it) }
        controller.setup()
        ViewModelProvider(host, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = mainViewModel as T
        })[MainViewModel::class.java]
        val fragment = SudokuFragment()
        host.supportFragmentManager.beginTransaction().setReorderingAllowed(true)
            .add(android.R.id.content, fragment).commit()
        // The cells hold the model face and a haircut each.
        await({ fragment.takeIf { sudokuBindingSet(it) }?.getHairCutViews()?.toList() }) { cells ->
            cells != null && cells.size == 9 && cells.all { it.haircutEditUiModel != null } && localCellsFilled(fragment, cells)
        }
        // Buttons drop taps within 500 ms of uptime (the clock starts near zero).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        return fragment
    }

    /** Every cell whose haircut ships with the app shows it (remote ones need the image host). */
    private fun localCellsFilled(fragment: SudokuFragment, cells: List<HairCutEditView>): Boolean {
        val cuts = fragment.sudokuViewModel.uiState.value.sudokuHairList
        return cuts.size == 9 && cells.zip(cuts).all { (cell, cut) -> cut.isRemote || cell.haircutBitmap != null }
    }

    private fun sudokuBindingSet(fragment: SudokuFragment) =
        runCatching { fragment.sudokuBinding }.isSuccess

    @Test
    fun opensWithTheGuideAndATemplateFillsTheNineCells() {
        val fragment = open()
        // First visit: the flag is stored and the guide starts at "change photo"; its button moves it on.
        assertTrue(runBlocking { prefs.hasShowSudokuListGuideFlow.first() })
        val guide = await({ fragment.childFragmentManager.findFragmentByTag("SudokuGuideDialog") as SudokuGuideDialog? }) { it?.view != null }!!
        assertTrue(guide.requireView().findViewById<View>(R.id.changePhotoGuide).isShown)
        guide.requireView().findViewById<View>(R.id.photoGuideButton).performClick()
        await({ guide.requireView().findViewById<View>(R.id.sudokuListGuide).visibility }) { it == View.VISIBLE }

        fragment.binding.templateButton.performClick()
        val dialog = await({ fragment.childFragmentManager.findFragmentByTag("templateDialogFragment") as TemplateDialog? }) { it != null }!!
        val template = runBlocking { SudokuTemplateRepositoryImpl(database, reviewPreference).getTemplates().first().first() }
        dialog.onSelectionListener!!.invoke(template.data)

        val names = await({ fragment.sudokuViewModel.uiState.value.sudokuHairList.map { it.source.fileName } }) { it == template.data }
        assertEquals(9, names.size)
        assertTrue(dialog.isRemoving || dialog.dialog == null || !dialog.dialog!!.isShowing)
        await({ fragment.getHairCutViews().toList() }) { localCellsFilled(fragment, it) }
    }

    /** Unlock rule: a locked haircut spends one free unlock and goes into the cell; with none left, the VIP screen opens. */
    @Test
    fun aLockedHaircutSpendsAFreeUnlockThenOpensThePurchaseScreen() {
        val fragment = open()
        val before = runBlocking { prefs.freeUnlockTimesFlow.first() }
        runBlocking { prefs.addUnlockTimes(1 - before) }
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
        // The store lives as long as the process: leave it as found.
        runBlocking { prefs.addUnlockTimes(before) }
    }

    @Test
    fun adjustConfirmAppliesItsTransformToTheCellsScaledToTheirSize() {
        val fragment = open()
        fragment.binding.resetHairListButton.performClick()
        val dialog = await({ fragment.childFragmentManager.findFragmentByTag("AdjustDialogFragment") as AdjustDialog? }) { it?.view != null }!!
        val editView = dialog.requireView().findViewById<HairCutEditView>(R.id.hairCutEditView)
        await({ editView.width }) { it > 0 }
        // A drag of the hair in the dialog's big view, then confirm.
        editView.onTransformEventListener!!.onHairTranslate(90f, 120f)
        dialog.requireView().findViewById<View>(R.id.confirmButton).performClick()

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

    @Test
    fun previewShowsTheNineCellsComposed() {
        val fragment = open()
        fragment.binding.exampleButton.performClick()
        val dialog = await({ fragment.childFragmentManager.findFragmentByTag("PreviewSudokuDialog") as PreviewSudokuDialog? }) { it?.view != null }!!
        val cells = await({ dialog.sudokuHairListBinding.sudokuContainer.children.filterIsInstance<HairCutEditView>().toList() }) {
            it.size == 9 && it.all { cell -> cell.haircutEditUiModel != null } && localCellsFilled(fragment, it)
        }
        assertNotNull(cells.first().haircutEditUiModel?.bitmap)
        // A tap anywhere closes it.
        dialog.requireView().performClick()
        await({ fragment.childFragmentManager.findFragmentByTag("PreviewSudokuDialog") }) { it == null }
    }
}
