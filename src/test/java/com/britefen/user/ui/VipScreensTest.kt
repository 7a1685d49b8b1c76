package com.britefen.user.ui

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import backend.BackendServer
import com.britefen.user.R
import com.britefen.user.data.model.BargainConfig
import com.britefen.user.data.model.BuyConfig
import com.britefen.user.data.model.CouponConfig
import com.britefen.user.data.model.Currency
import com.britefen.user.data.model.FeatureViewModel
import com.britefen.user.data.model.LoginEvent
import com.britefen.user.data.model.Product
import com.britefen.user.data.model.SubscriptionConfig
import com.britefen.user.data.model.TimeType
import com.britefen.user.data.model.VipEventListener
import com.britefen.user.data.prefs.UnFinishedOrderPreferenceImpl
import com.britefen.user.data.prefs.UserPreferenceImpl
import com.britefen.user.data.repository.AlipayRepositoryImpl
import com.britefen.user.data.repository.WechatRepositoryImpl
import com.britefen.user.di.ApiServiceModule
import com.britefen.user.ui.login.LoginDialogFragment
import com.britefen.user.ui.login.LoginPayManager
import com.britefen.welderex.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.lifecycle.SavedStateHandle
import com.britefen.user.ui.buyProduct.bargin.BargainViewModel
import com.britefen.welderex.di.ResourceHandlerImpl
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import payment.LoginStateHolder
import userevent.ReviewStateHolder

/** The VIP screens against the backend replacement, joined by hand as the Hilt graph would join them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = VipScreensTest.App::class)
class VipScreensTest {
    /** An application that answers the one question Hilt's fragment bases ask of it (the context fix flag). */
    class App : android.app.Application(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = object : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
    }

    private lateinit var server: BackendServer
    private lateinit var userPreference: UserPreferenceImpl
    private lateinit var events: ReviewStateHolder
    private lateinit var manager: LoginPayManager
    private lateinit var buyConfig: BuyConfig
    private val sent = mutableListOf<BaseReq>()
    private val forever = Product("永久会员", Currency.RMB, 68.0, 98.0, "", TimeType.Forever)
    private val year = Product("年度会员", Currency.RMB, 19.9, 38.0, "", TimeType.Year)

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        val context: Context = RuntimeEnvironment.getApplication()
        buyConfig = object : BuyConfig {
            override val baseUrl = server.baseUrl()
            override val wechatAppId = "wx-app"
            override val vipEventListener: VipEventListener? = null
            override suspend fun getProductList(): MutableList<Product> = mutableListOf(forever, year)
            override suspend fun getSubscriptionConfig() =
                SubscriptionConfig(CouponConfig(10.0, 3_600_000L, "新人券"), BargainConfig(5.0, "%s", "%s"))
            override val featureData: List<FeatureViewModel> = emptyList()
        }
        val sdk = WXAPIFactory.createWXAPI(context, buyConfig.wechatAppId)
        val api = Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, method, args ->
            if (method.name == "sendReq") sent += args[0] as BaseReq
            method.invoke(sdk, *(args ?: emptyArray()))
        } as IWXAPI
        userPreference = UserPreferenceImpl(context)
        events = ReviewStateHolder()
        val module = ApiServiceModule()
        val client = module.provideOkHttpClient(userPreference, buyConfig)
        val retrofit = module.provideRetrofit({ client }, buyConfig)
        val orders = UnFinishedOrderPreferenceImpl(context)
        val purchases = LoginStateHolder()
        val wechat = WechatRepositoryImpl(
            context, { module.provideWechatService(retrofit) }, { module.provideActivationCodeService(retrofit) },
            { module.provideUserActivityService(retrofit) }, userPreference, orders, api, { purchases }, { events }
        )
        val alipay = AlipayRepositoryImpl(context, { module.provideAlipayService(retrofit) }, userPreference, events, wechat, orders, purchases)
        manager = LoginPayManager(alipay, userPreference, wechat, events, orders, api)
    }

    @After
    fun tearDown() = server.stop()

    private fun signIn() {
        val login = runBlocking {
            val event = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(20_000) { events.loginEvents().first() } }
            manager.wechatLogin()
            val req = sent.last() as SendAuth.Req
            val activity = Robolectric.buildActivity(WXEntryActivity::class.java).get()
            activity.loginPayManager = manager
            activity.onResp(SendAuth.Resp().apply { code = "tester.1"; state = req.state; errCode = 0 })
            event.await()
        }
        assertTrue(login is LoginEvent.LoginSuccess)
        runBlocking { withTimeout(5_000) { userPreference.observeUser().first { it.wechatUserId == "wx_tester" } } }
    }

    private fun host(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.britefen.welderex.R.style.Theme_WeldeRex)
        return controller.setup().get()
    }

    @Test
    fun loginDialogShowsTheSignedInUser() {
        signIn()
        val dialog = LoginDialogFragment.create()
        dialog.injected = true
        dialog.viewModel = manager
        dialog.show(host().supportFragmentManager, "LoginDialog")
        shadowOf(Looper.getMainLooper()).idle()
        val user = userPreference.user
        val deadline = System.currentTimeMillis() + 5_000
        val root = { dialog.requireView() }
        while (System.currentTimeMillis() < deadline &&
            root().findViewById<android.widget.TextView>(R.id.userId).text.isEmpty()) {
            shadowOf(Looper.getMainLooper()).idle()
        }
        val context = dialog.requireContext()
        assertEquals(context.getString(R.string.named_greeting, user.nickName), root().findViewById<android.widget.TextView>(R.id.title).text.toString())
        assertEquals(context.getString(R.string.user_id, user.id.toString()), root().findViewById<android.widget.TextView>(R.id.userId).text.toString())
        assertEquals(context.getString(R.string.logout), root().findViewById<android.widget.TextView>(R.id.loginButtonText).text.toString())
        assertEquals(View.VISIBLE, root().findViewById<View>(R.id.deleteAccount).visibility)
    }

    @Test
    fun bargainOffersTheForeverProductWithTheExtraCoupon() {
        val config = BargainConfig(5.0, "再减%s", "立减%s，到手%s")
        val viewModel = BargainViewModel(
            SavedStateHandle(mapOf("BARGAIN_PRODUCT_KEY" to forever, "BARGAIN_CONFIGURE_KEY" to config)),
            ResourceHandlerImpl(RuntimeEnvironment.getApplication())
        )
        val deadline = System.currentTimeMillis() + 5_000
        while (viewModel.productWithCoupon.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
        }
        val product = viewModel.productWithCoupon.value!!
        assertEquals(63.0, product.priceWithCoupon, 0.0)
        assertEquals("再减5元", viewModel.title.value)
        assertEquals("立减5元，到手63元", viewModel.content.value)
    }

    @Test
    fun priceCardShowsThePriceAndReportsTheTap() {
        val card = com.britefen.user.ui.widget.NewProductByTimeView(host())
        var tapped: Product? = null
        card.clickListener = { tapped = it }
        card.setupData(forever)
        val root = card.getChildAt(0)
        assertEquals("¥68", root.findViewById<android.widget.TextView>(R.id.price).text.toString())
        val oldPrice = root.findViewById<android.widget.TextView>(R.id.oldPrice).text as android.text.Spanned
        assertEquals("¥98", oldPrice.toString())
        assertEquals(1, oldPrice.getSpans(0, oldPrice.length, android.text.style.StrikethroughSpan::class.java).size)
        assertEquals(View.GONE, root.findViewById<View>(R.id.priceTip).visibility)
        // The card's click is debounced against the uptime clock; let it pass the interval first.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        root.performClick()
        assertEquals(forever, tapped)
    }
}
