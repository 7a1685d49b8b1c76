package com.britefen.welderex.ui.main

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.welderex.imageloading.FragmentGlideImageLoader
import com.britefen.ad.AdManager
import com.britefen.user.data.prefs.ReviewPreference
import com.britefen.user.data.prefs.UnFinishedOrderPreferenceImpl
import com.britefen.user.data.prefs.UserPreferenceImpl
import com.britefen.user.data.repository.AlipayRepository
import com.britefen.user.data.repository.WechatRepository
import com.britefen.user.ui.login.LoginPayManager
import com.britefen.welderex.MainViewModel
import com.britefen.welderex.R
import com.britefen.welderex.analyse.HuaweiAnalyse
import com.britefen.welderex.analyse.HuaweiRemoteConfig
import com.britefen.welderex.data.AppPreferencesRepository
import com.britefen.welderex.data.HairCutCategory
import com.britefen.welderex.data.HairCutDatabaseTest
import com.britefen.welderex.data.HairCutRepository
import com.britefen.welderex.data.MainPageRepositoryImpl
import com.britefen.welderex.data.WorkRepositoryImpl
import com.britefen.welderex.data.haircut.HairCutDataSourceImpl
import com.britefen.welderex.data.local.AppDatabase
import com.britefen.welderex.data.model.MainPageDataParams
import com.britefen.welderex.di.MIGRATION_1_2
import com.britefen.welderex.di.ResourceHandlerImpl
import com.britefen.welderex.ui.main.adapter.HairCategoryUiModel
import com.britefen.welderex.ui.main.adapter.HairStyleModel
import com.britefen.welderex.ui.main.adapter.SectionTitleModel
import com.britefen.welderex.ui.main.collection.CollectionFragment
import com.britefen.welderex.ui.main.collection.CollectionFragment_GeneratedInjector
import com.britefen.welderex.ui.main.hair.HairDetailFragment
import com.britefen.welderex.ui.main.hair.HairDetailFragment_GeneratedInjector
import com.britefen.welderex.ui.main.hair.HairDetailViewModel
import com.britefen.welderex.ui.main.hair.HairMainFragment_GeneratedInjector
import com.britefen.welderex.ui.main.hair.HairMainViewModel
import com.britefen.welderex.ui.main.work.WorkFragment
import com.britefen.welderex.ui.main.work.WorkFragment_GeneratedInjector
import com.britefen.welderex.ui.main.work.WorkViewModel
import com.britefen.welderex.ui.style.ChangeHairCutScreenModel
import com.google.gson.GsonBuilder
import app.welderex.purchase.MainPageTypeAdapter
import app.welderex.purchase.HairCutCategoryAdapter
import com.britefen.welderex.data.MainPageType
import com.solveno.common.utils.FileUtils
import com.solveno.common.widget.dialog.ConfirmDialog
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import com.britefen.welderex.ui.main.widget.Gender
import java.lang.reflect.Proxy
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The main screen's pages in an activity, their Hilt parts joined by hand as the checked-in graph joins them, on
 * the shipped catalogue and the app's navigation graph: a category card and a section's "view all" lead to their
 * routes, the collected tab lists the collected hairstyles, the works tab lists saved works and deletes one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainPagesTest.App::class)
class MainPagesTest {
    /** Answers the one question Hilt's fragment bases ask of the application (the context fix flag). */
    class App : android.app.Application(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = object : GeneratedComponent,
            FragmentGetContextFix.FragmentGetContextFixEntryPoint {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
    }

    /** The activity side of the graph: the fragment component. */
    class Host : AppCompatActivity(), GeneratedComponentManager<Any> {
        lateinit var fragmentComponent: (Fragment) -> FragmentComponent
        override fun generatedComponent(): Any = object : GeneratedComponent,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                private lateinit var fragment: Fragment
                override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }
                override fun build() = fragmentComponent(fragment)
            }
        }
    }

    /** Fragment destinations of the graph, recorded instead of shown. */
    @Navigator.Name("fragment")
    class Destinations : Navigator<FragmentNavigator.Destination>() {
        override fun createDestination() = FragmentNavigator.Destination(this)
    }

    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.databaseBuilder(context, AppDatabase::class.java, "hairStyle_database_new")
        .createFromAsset(HairCutDatabaseTest.DATABASE_ASSET).addMigrations(MIGRATION_1_2).build()
    private val reviewPreference = ReviewPreference(context)
    private val userPreference = UserPreferenceImpl(context)
    private val repository = HairCutRepository(
        HairCutDataSourceImpl({ database }, reviewPreference, userPreference, reviewPreference), context
    )
    private val fileUtils = FileUtils(context)
    private val workRepository = WorkRepositoryImpl(context, fileUtils)
    private val gson = GsonBuilder()
        .registerTypeAdapter(MainPageType::class.java, MainPageTypeAdapter())
        .registerTypeAdapter(HairCutCategory::class.java, HairCutCategoryAdapter())
        .create()
    private val remoteConfig = HuaweiRemoteConfig(gson)
    private val pages = MainPageRepositoryImpl(context, repository, reviewPreference, userPreference, remoteConfig, gson)
    private lateinit var mainViewModel: MainViewModel
    private lateinit var navController: NavHostController

    private fun <T> unused(type: Class<T>): T = type.cast(
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> error("not used here: ${method.name}") }
    )

    private fun fragmentComponent(fragment: Fragment): FragmentComponent {
        val viewModels = object : ViewModelComponentBuilder {
            private lateinit var handle: SavedStateHandle
            override fun savedStateHandle(handle: SavedStateHandle) = apply { this.handle = handle }
            override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
            override fun build(): ViewModelComponent = object : ViewModelComponent, GeneratedComponent,
                HiltViewModelFactory.ViewModelFactoriesEntryPoint {
                override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = mapOf(
                    MainFragmentViewModel::class.java to Provider<ViewModel> { MainFragmentViewModel(ResourceHandlerImpl(context)) },
                    HairMainViewModel::class.java to Provider<ViewModel> { HairMainViewModel(handle) },
                    HairDetailViewModel::class.java to Provider<ViewModel> {
                        HairDetailViewModel(handle, repository, fileUtils, ResourceHandlerImpl(context), pages)
                    },
                    WorkViewModel::class.java to Provider<ViewModel> { WorkViewModel(workRepository) },
                )

                override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
            }
        }
        val keys = listOf(MainFragmentViewModel::class.java, HairMainViewModel::class.java,
            HairDetailViewModel::class.java, WorkViewModel::class.java).associateWith { true }
        // Its constructor is package-private; the generated graph calls it from Hilt's own package.
        val factories = DefaultViewModelFactories.InternalFactoryFactory::class.java
            .getDeclaredConstructor(Map::class.java, ViewModelComponentBuilder::class.java)
            .apply { isAccessible = true }
            .newInstance(keys, viewModels)
        return object : FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint,
            MainFragment_GeneratedInjector, HairMainFragment_GeneratedInjector, HairDetailFragment_GeneratedInjector,
            CollectionFragment_GeneratedInjector, WorkFragment_GeneratedInjector {
            override fun injectMainFragment(mainFragment: MainFragment) {
                mainFragment.adManagerLazy = dagger.Lazy { unused(AdManager::class.java) }
                mainFragment.remoteConfig = remoteConfig
                mainFragment.loginPayManagerLazy = dagger.Lazy { error("not used here") }
            }

            override fun inject() {}

            override fun inject(hairDetailFragment: HairDetailFragment) {
                hairDetailFragment.adManager = unused(AdManager::class.java)
                hairDetailFragment.remoteConfig = remoteConfig
                hairDetailFragment.imageLoader = FragmentGlideImageLoader(fragment)
                hairDetailFragment.fileUtils = fileUtils
                hairDetailFragment.analyse = HuaweiAnalyse(context)
                hairDetailFragment.wxApi = WXAPIFactory.createWXAPI(context, "wx")
            }

            override fun inject(collectionFragment: CollectionFragment) {
                collectionFragment.adManager = unused(AdManager::class.java)
                collectionFragment.fileUtils = fileUtils
                collectionFragment.remoteConfig = remoteConfig
                collectionFragment.imageLoader = FragmentGlideImageLoader(fragment)
            }

            override fun inject(workFragment: WorkFragment) {}

            override fun getHiltInternalFactoryFactory() = factories
        }
    }

    /** Shows the fragment in a host whose view holds the app's navigation graph, standing on the main screen. */
    private fun <F : Fragment> open(fragment: F): F {
        val controller = Robolectric.buildActivity(Host::class.java)
        val host = controller.get()
        host.setTheme(R.style.Theme_WeldeRex)
        host.fragmentComponent = ::fragmentComponent
        val loginPayManager = LoginPayManager(
            unused(AlipayRepository::class.java), userPreference, unused(WechatRepository::class.java),
            ReviewStateHolder(), UnFinishedOrderPreferenceImpl(context), WXAPIFactory.createWXAPI(context, "wx")
        )
        mainViewModel = MainViewModel(
            AppPreferencesRepository(context), reviewPreference, repository, ResourceHandlerImpl(context),
            userPreference, remoteConfig, HuaweiAnalyse(context), workRepository, loginPayManager,
        )
        ViewModelProvider(host, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = mainViewModel as T
        })[MainViewModel::class.java]
        controller.setup()
        val container = FrameLayout(host).apply { id = View.generateViewId() }
        host.setContentView(container)
        navController = NavHostController(host).apply {
            navigatorProvider.addNavigator(Destinations())
            setGraph(navInflater.inflate(R.xml.nav_graph), null)
        }
        Navigation.setViewNavController(container, navController)
        host.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
        return fragment
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("condition not met")
    }

    private fun RecyclerView.lay() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
    }

    /** Lets the clock run past the click debounce. */
    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun currentDestination(): NavDestination? = navController.currentDestination

    /** The female feed of the hair tab, once its list is shown. */
    private fun feed(): RecyclerView {
        val main = open(MainFragment())
        lateinit var list: RecyclerView
        waitFor {
            val detail = main.childFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments
                ?.filterIsInstance<HairDetailFragment>()?.firstOrNull()
            val view = detail?.view?.findViewById<RecyclerView>(R.id.recyclerView)
            if (view != null) list = view
            view != null && (view.adapter?.itemCount ?: 0) > 0
        }
        list.lay()
        return list
    }

    @After
    fun close() = database.close()

    @Test
    fun aCategoryCardOpensTheEditorOnThatCategory() {
        val list = feed()
        val adapter = list.adapter as com.britefen.welderex.ui.main.adapter.MainAdapter
        // A category card at the top of the feed.
        val category = HairCategoryUiModel("Short", Gender.Female, HairCutCategory.Short, R.drawable.ic_main_model_girl_asia)
        adapter.addData(0, category)
        list.lay()
        pause()
        list.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(com.google.android.material.R.id.container).performClick()
        waitFor { currentDestination()?.id == R.id.hairStyleFragment }
        val model = navController.currentBackStackEntry!!.arguments!!
            .getParcelable<ChangeHairCutScreenModel>("CHANGE_HAIRCUT_SCREEN_MODEL")!!
        assertEquals(category.hairCutCategory, model.hairCutCategory)
        assertEquals(category.gender, model.gender)
    }

    @Test
    fun viewAllOpensTheListOfTheSectionsCategory() {
        val list = feed()
        val adapter = list.adapter as com.britefen.welderex.ui.main.adapter.MainAdapter
        val position = adapter.data.indexOfFirst { it is SectionTitleModel }
        val section = adapter.data[position + 1] as com.britefen.welderex.ui.main.adapter.SectionListModel
        list.scrollToPosition(position)
        list.lay()
        pause()
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.subtitle).performClick()
        waitFor { currentDestination()?.id == R.id.hairListFragment }
        val params = navController.currentBackStackEntry!!.arguments!!
            .getParcelable<MainPageDataParams>("MAIN_PAGE_DATA_PARAMS_KEY")!!
        assertEquals(section.category, params.hairCutCategory)
    }

    @Test
    fun theCollectedTabListsTheCollectedHairstyles() {
        val collected = runBlocking {
            repository.getHairCuts(false).take(2).onEach { repository.updateHairCutFlag(it.id, true) }
        }
        val fragment = CollectionFragment().apply {
            arguments = Bundle().apply {
                putParcelable("MAIN_PAGE_DATA_PARAMS_KEY", MainPageDataParams(isFilterCollected = true))
            }
        }
        open(fragment)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.collectionList)
        waitFor { (list.adapter as com.britefen.welderex.ui.main.adapter.MainAdapter).data.isNotEmpty() }
        val shown = (list.adapter as com.britefen.welderex.ui.main.adapter.MainAdapter).data
            .map { (it as HairStyleModel).hairCut.id }
        assertEquals(collected.map { it.id }.toSet(), shown.toSet())
    }

    @Test
    fun theWorksTabListsSavedWorksAndDeletesOne() {
        val saved = runBlocking {
            List(2) { workRepository.saveImage(Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888))!! }
        }
        val fragment = open(WorkFragment())
        mainViewModel.clearWorkItems()
        waitFor { fragment.workAdapter.data.size == 2 }

        pause()
        fragment.binding.editButton.performClick()
        waitFor { fragment.workAdapter.editable }
        fragment.binding.recyclerView.lay()
        val first = fragment.workAdapter.data[0]
        pause()
        fragment.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.iv_select).performClick()
        waitFor { fragment.binding.deleteButton.isEnabled }
        pause()
        fragment.binding.deleteButton.performClick()
        waitFor { fragment.childFragmentManager.fragments.any { it is ConfirmDialog && it.view != null } }
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<ConfirmDialog>().first()
        pause()
        dialog.requireView().findViewById<View>(R.id.positiveButton).performClick()

        waitFor { fragment.workAdapter.data.size == 1 }
        assertTrue(!first.file.exists())
        assertEquals(saved.map { it.path }.toSet() - first.file.path, setOf(fragment.workAdapter.data[0].file.path))
    }
}
