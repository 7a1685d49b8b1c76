package com.britefen.user.ui.buyProduct

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.core.view.children
import androidx.lifecycle.ViewModel
import app.welderex.purchase.PriceCardTypeAdapter
import app.welderex.purchase.RemoteBuyConfig
import com.britefen.user.R
import com.britefen.user.data.model.Currency
import com.britefen.user.data.model.PriceCardType
import com.britefen.user.data.model.TimeType
import com.britefen.user.data.prefs.CouponPreferenceImpl
import com.britefen.user.data.prefs.UnFinishedOrderPreferenceImpl
import com.britefen.user.data.prefs.UserPreferenceImpl
import com.britefen.user.data.repository.AlipayRepositoryImpl
import com.britefen.user.data.repository.WechatRepositoryImpl
import com.britefen.user.di.ApiServiceModule
import com.britefen.user.ui.login.LoginPayManager
import com.britefen.user.ui.widget.NewProductByTimeView
import com.britefen.welderex.analyse.HuaweiRemoteConfig
import com.britefen.welderex.di.ResourceHandlerImpl
import com.google.gson.GsonBuilder
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payment.LoginStateHolder
import userevent.ReviewStateHolder

/** The VIP screen as the app opens it, on the purchase data layer of the app's remote-config defaults. */
@RunWith(RobolectricTestRunner::class)
@Config(application = VipSubscriptionScreenTest.App::class)
class VipSubscriptionScreenTest {
    /**
     * Stands where the app's Hilt graph would: one object is every component the screen's Hilt bases ask
     * for, and it builds the two view models from the same classes the graph joins.
     */
    class App : Application(), GeneratedComponentManager<Any> {
        val gson = GsonBuilder()
            .registerTypeAdapter(Currency::class.java, Currency.typeAdapter)
            .registerTypeAdapter(TimeType::class.java, TimeType.typeAdapter)
            .registerTypeAdapter(PriceCardType::class.java, PriceCardTypeAdapter())
            .create()
        val buyConfig by lazy { RemoteBuyConfig(gson, HuaweiRemoteConfig(gson)) }

        private val viewModels: Map<Class<*>, Provider<ViewModel>> by lazy {
            val userPreference = UserPreferenceImpl(this)
            val events = ReviewStateHolder()
            val module = ApiServiceModule()
            val retrofit = module.provideRetrofit({ module.provideOkHttpClient(userPreference, buyConfig) }, buyConfig)
            val orders = UnFinishedOrderPreferenceImpl(this)
            val purchases = LoginStateHolder()
            val api = WXAPIFactory.createWXAPI(this, buyConfig.wechatAppId)
            val wechat = WechatRepositoryImpl(
                this, { module.provideWechatService(retrofit) }, { module.provideActivationCodeService(retrofit) },
                { module.provideUserActivityService(retrofit) }, userPreference, orders, api, { purchases }, { events }
            )
            val alipay = AlipayRepositoryImpl(this, { module.provideAlipayService(retrofit) }, userPreference, events, wechat, orders, purchases)
            val manager = LoginPayManager(alipay, userPreference, wechat, events, orders, api)
            mapOf(
                BuyViewModel::class.java to Provider<ViewModel> {
                    BuyViewModel(ResourceHandlerImpl(this), userPreference, buyConfig, CouponPreferenceImpl(this), manager)
                },
                SubscriptionViewModel::class.java to Provider<ViewModel> { SubscriptionViewModel(buyConfig, userPreference, events) },
            )
        }

        private val component: Any by lazy {
            val builder = { type: Class<*> ->
                Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, _ ->
                    if (method.name == "build") component else self
                }
            }
            val types = arrayOf(
                GeneratedComponent::class.java, ActivityRetainedComponent::class.java, ActivityComponent::class.java,
                FragmentComponent::class.java, ViewModelComponent::class.java,
                // Public entry points of a package-private manager, so named here
                Class.forName("dagger.hilt.android.internal.managers.ActivityRetainedComponentManager\$ActivityRetainedComponentBuilderEntryPoint"),
                Class.forName("dagger.hilt.android.internal.managers.ActivityRetainedComponentManager\$ActivityRetainedLifecycleEntryPoint"),
                ActivityComponentManager.ActivityComponentBuilderEntryPoint::class.java,
                FragmentComponentManager.FragmentComponentBuilderEntryPoint::class.java,
                DefaultViewModelFactories.ActivityEntryPoint::class.java, DefaultViewModelFactories.FragmentEntryPoint::class.java,
                HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java,
                FragmentGetContextFix.FragmentGetContextFixEntryPoint::class.java,
                VIPSubscriptionActivity_GeneratedInjector::class.java, NewVIPSubscriptionFragment_GeneratedInjector::class.java,
            )
            Proxy.newProxyInstance(javaClass.classLoader, types) { self, method, args ->
                when (method.name) {
                    "retainedComponentBuilder" -> builder(ActivityRetainedComponentBuilder::class.java)
                    "activityComponentBuilder" -> builder(ActivityComponentBuilder::class.java)
                    "fragmentComponentBuilder" -> builder(FragmentComponentBuilder::class.java)
                    "getActivityRetainedLifecycle" -> RetainedLifecycleImpl()
                    "getHiltInternalFactoryFactory" -> DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                        viewModels.mapValues { true }, builder(ViewModelComponentBuilder::class.java) as ViewModelComponentBuilder
                    )
                    "getHiltViewModelMap" -> viewModels
                    "getHiltViewModelAssistedMap" -> emptyMap<Class<*>, Any>()
                    "getDisableFragmentGetContextFix" -> emptySet<Boolean>()
                    "hashCode" -> System.identityHashCode(self)
                    "equals" -> self === args?.get(0)
                    "toString" -> "VipSubscriptionScreenTest component"
                    else -> null
                }
            }
        }

        override fun generatedComponent(): Any = component
    }

    private fun openScreen(): NewVIPSubscriptionFragment {
        val activity = Robolectric.buildActivity(VIPSubscriptionActivity::class.java).setup().get()
        return activity.supportFragmentManager.findFragmentById(R.id.container) as NewVIPSubscriptionFragment
    }

    private fun <T> await(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("the screen never showed it")
    }

    private fun NewVIPSubscriptionFragment.cards() =
        binding.productList.children.filterIsInstance<NewProductByTimeView>().toList()

    @Test
    fun screenShowsTheConfiguredProducts() {
        val fragment = openScreen()
        val products = runBlocking { (fragment.requireActivity().application as App).buyConfig.getProductList()!! }
        val cards = await { fragment.cards().takeIf { it.size == products.size } }
        assertEquals(products.map { it.title }, cards.map { it.data.title })
    }

    @Test
    fun choosingAProductShowsItsPriceAndTheCouponOnlyOnForever() {
        val fragment = openScreen()
        // The coupon's countdown ticks every millisecond and would keep the main looper from ever
        // going idle here; the prices do not depend on it, so it is stopped as soon as it starts.
        fragment.buyViewModel.couponLiveData.observe(fragment.viewLifecycleOwner) { fragment.countDownTimer?.cancel() }
        val cards = await { fragment.cards().takeIf { it.isNotEmpty() } }
        val forever = cards.first { it.data.timeType == TimeType.Forever }
        val year = cards.first { it.data.timeType == TimeType.Year }
        val realPrice = fragment.binding.realPrice

        year.clickListener!!(year.data)
        val yearPrice = fragment.getString(R.string.now_price, "38元")
        await { realPrice.text.toString().takeIf { it == yearPrice } }
        assertEquals(View.GONE, fragment.binding.oldPriceDescription.visibility)

        forever.clickListener!!(forever.data)
        // 68 less the 10 of the new-user coupon that the first visit activated
        val foreverPrice = fragment.getString(R.string.now_price, "58元")
        await { realPrice.text.toString().takeIf { it == foreverPrice } }
        assertEquals(View.VISIBLE, fragment.binding.oldPriceDescription.visibility)
    }
}
