package com.britefen.welderex.ui.style

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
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
import com.britefen.welderex.data.WorkRepositoryImpl
import com.britefen.welderex.data.haircut.HairCutDataSourceImpl
import com.britefen.welderex.data.local.AppDatabase
import com.britefen.welderex.di.MIGRATION_1_2
import com.britefen.welderex.di.ResourceHandlerImpl
import com.britefen.welderex.ui.main.widget.Gender
import com.britefen.welderex.ui.style.widget.HairCutEditView
import com.britefen.welderex.ui.style.widget.HairCutEditView_GeneratedInjector
import com.britefen.welderex.ui.style.widget.HairCutView
import com.britefen.welderex.ui.style.widget.HairCutView_GeneratedInjector
import com.britefen.welderex.util.hms.FaceDetectorImpl
import com.google.gson.Gson
import com.solveno.common.utils.FileUtils
import com.tencent.mm.opensdk.openapi.WXAPIFactory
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
import java.io.File
import java.lang.reflect.Proxy
import javax.inject.Provider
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
import segmentation.ImageSegmentationImpl
import userevent.ReviewStateHolder

/**
 * The editor screen in an activity, its Hilt parts joined by hand as the checked-in graph joins them (fragment
 * fields, the views' bitmaps and fragment, the view model from the catalogue database): it opens on the model
 * photo with the hairstyle list, and a photo chosen from the album is loaded and handed to the view model.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ChangeHairStyleFragmentTest.App::class)
class ChangeHairStyleFragmentTest {
    /** Answers the one question Hilt's fragment bases ask of the application (the context fix flag). */
    class App : android.app.Application(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = object : GeneratedComponent,
            FragmentGetContextFix.FragmentGetContextFixEntryPoint {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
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
    private val remoteConfig = HuaweiRemoteConfig(Gson())

    private fun <T> unused(type: Class<T>): T = type.cast(
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> error("not used here: ${method.name}") }
    )

    /** The activity side of the graph: the fragment component, its view model factory and its views' injector. */
    class Host : AppCompatActivity(), GeneratedComponentManager<Any> {
        lateinit var fragmentComponent: (androidx.fragment.app.Fragment) -> FragmentComponent
        override fun generatedComponent(): Any = object : GeneratedComponent,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                private lateinit var fragment: androidx.fragment.app.Fragment
                override fun fragment(fragment: androidx.fragment.app.Fragment) = apply { this.fragment = fragment }
                override fun build() = fragmentComponent(fragment)
            }
        }
    }

    private fun fragmentComponent(fragment: androidx.fragment.app.Fragment): FragmentComponent {
        val viewModels = object : ViewModelComponentBuilder {
            private lateinit var handle: SavedStateHandle
            override fun savedStateHandle(handle: SavedStateHandle) = apply { this.handle = handle }
            override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
            override fun build(): ViewModelComponent = object : ViewModelComponent, GeneratedComponent,
                HiltViewModelFactory.ViewModelFactoriesEntryPoint {
                override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = mapOf(
                    ChangeHairStyleViewModel::class.java to Provider<ViewModel> {
                        ChangeHairStyleViewModel(
                            handle, context.assets, repository, FaceDetectorImpl(context), ResourceHandlerImpl(context),
                            ImageSegmentationImpl(), fileUtils, AppPreferencesRepository(context), workRepository,
                            HuaweiAnalyse(context),
                        )
                    }
                )

                override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
            }
        }
        // Its constructor is package-private; the generated graph calls it from Hilt's own package.
        val factories = DefaultViewModelFactories.InternalFactoryFactory::class.java
            .getDeclaredConstructor(Map::class.java, ViewModelComponentBuilder::class.java)
            .apply { isAccessible = true }
            .newInstance(mapOf(ChangeHairStyleViewModel::class.java to true), viewModels)
        return object : FragmentComponent, GeneratedComponent, ChangeHairStyleFragment_GeneratedInjector,
            DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
            override fun injectChangeHairStyleFragment(changeHairStyleFragment: ChangeHairStyleFragment) {
                changeHairStyleFragment.adManager = unused(AdManager::class.java)
                changeHairStyleFragment.remoteConfig = remoteConfig
                changeHairStyleFragment.imageLoader = FragmentGlideImageLoader(fragment)
                changeHairStyleFragment.fileUtils = fileUtils
                changeHairStyleFragment.lazyHelper = dagger.Lazy { error("not used here") }
                changeHairStyleFragment.workRepository = workRepository
            }

            override fun getHiltInternalFactoryFactory() = factories

            override fun viewWithFragmentComponentBuilder() = object : ViewWithFragmentComponentBuilder {
                override fun view(view: android.view.View) = this
                override fun build(): ViewWithFragmentComponent = object : ViewWithFragmentComponent, GeneratedComponent,
                    HairCutEditView_GeneratedInjector, HairCutView_GeneratedInjector {
                    override fun inject(hairCutEditView: HairCutEditView) {
                        val res = context.resources
                        hairCutEditView.lightBitmap = android.graphics.BitmapFactory.decodeResource(res, R.drawable.light_image)
                        hairCutEditView.startBitmap = android.graphics.BitmapFactory.decodeResource(res, R.drawable.stars)
                        hairCutEditView.haircutMask = android.graphics.BitmapFactory.decodeResource(res, R.drawable.hairstyle_mask)
                    }

                    override fun inject(hairCutView: HairCutView) {
                        hairCutView.fragment = fragment
                        hairCutView.remoteConfig = remoteConfig
                    }
                }
            }
        }
    }

    private fun open(screenModel: ChangeHairCutScreenModel): ChangeHairStyleFragment {
        val controller = Robolectric.buildActivity(Host::class.java)
        val host = controller.get()
        host.setTheme(R.style.Theme_WeldeRex)
        host.fragmentComponent = ::fragmentComponent
        val loginPayManager = LoginPayManager(
            unused(AlipayRepository::class.java), userPreference, unused(WechatRepository::class.java),
            ReviewStateHolder(), UnFinishedOrderPreferenceImpl(context), WXAPIFactory.createWXAPI(context, "wx")
        )
        val mainViewModel = MainViewModel(
            AppPreferencesRepository(context), reviewPreference, repository, ResourceHandlerImpl(context),
            userPreference, remoteConfig, HuaweiAnalyse(context), workRepository, loginPayManager,
        )
        ViewModelProvider(host, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = mainViewModel as T
        })[MainViewModel::class.java]
        val fragment = ChangeHairStyleFragment()
        fragment.arguments = Bundle().apply { putParcelable("CHANGE_HAIRCUT_SCREEN_MODEL", screenModel) }
        controller.setup()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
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

    @After
    fun close() = database.close()

    @Test
    fun opensOnTheModelPhotoWithTheHairstyleList() {
        val fragment = open(ChangeHairCutScreenModel(Gender.Female, HairCutCategory.Long, "haircut_model_us_female.png"))
        val editView = fragment.binding.hairCutEditView
        val list = fragment.binding.hairCutView
        waitFor { editView.haircutEditUiModel != null && list.getSelectedHairCut() != null }
        assertTrue(!editView.haircutEditUiModel!!.isRealPhoto && editView.modelBitmap != null)
        val hairCuts = list.hairCutAdapter.data
        assertTrue(hairCuts.isNotEmpty() && hairCuts.all { it.isFemale && it.hairLengthStyle == HairCutCategory.Long })
        assertEquals(hairCuts.first().cutId, list.getSelectedHairCut()!!.cutId)
    }

    @Test
    fun aPhotoChosenFromTheAlbumReachesTheViewModel() {
        val photo = File(context.cacheDir, "album.png")
        photo.outputStream().use { Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The screen model that an album pick on the main screen opens the editor with.
        val fragment = open(
            ChangeHairCutScreenModel(
                gender = Gender.Male, hairCutCategory = HairCutCategory.Short,
                personImagePath = Uri.fromFile(photo).toString(), isNeedCheckCustomBitmapValid = true,
            )
        )
        val editView = fragment.binding.hairCutEditView
        waitFor { editView.haircutEditUiModel?.isRealPhoto == true }
        // The stand-in face analyzer finds one face with a female score, so the gender follows.
        assertEquals(Gender.Female, editView.haircutEditUiModel!!.gender)
        assertEquals(Gender.Female, fragment.hairStyleViewModel.genderAlias.value)
    }
}
