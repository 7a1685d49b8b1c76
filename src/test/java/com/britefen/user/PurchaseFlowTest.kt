/*
 * Drives the login and payment stack end to end against a local BackendServer. It covers WeChat
 * sign-in, logout and account deletion, WeChat Pay and Alipay orders, order cancellation,
 * review-version sync, activation codes, the buy screen's view model, the once-a-day user refresh
 * and access-token refresh. setUp assembles the repositories and LoginPayManager by hand from
 * ApiServiceModule's providers, with a recording proxy around the WeChat API. Tests act first,
 * then wait with timeouts on event flows, the user preference's flows or LiveData, because results
 * arrive asynchronously.
 */
package com.britefen.user

import account.isVip
import android.content.Context
import backend.BackendServer
import com.britefen.user.data.model.BuyConfig
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import app.data.getDataStore
import com.britefen.user.data.model.BargainConfig
import com.britefen.user.data.model.CouponConfig
import com.britefen.user.data.model.Currency
import com.britefen.user.data.model.PayMethod
import com.britefen.user.data.prefs.CouponPreferenceImpl
import com.britefen.user.ui.buyProduct.BuyViewModel
import com.britefen.welderex.di.ResourceHandlerImpl
import org.robolectric.Shadows.shadowOf
import com.britefen.user.data.model.DeleteAccountEvent
import com.britefen.user.data.model.FeatureViewModel
import com.britefen.user.data.model.LoginEvent
import com.britefen.user.data.model.PayResultEvent
import com.britefen.user.data.model.Product
import com.britefen.user.data.model.SubscriptionConfig
import com.britefen.user.data.model.TimeType
import com.britefen.user.data.model.VipEventListener
import com.britefen.user.data.prefs.ReviewPreference
import com.britefen.user.data.prefs.UnFinishedOrderPreferenceImpl
import com.britefen.user.data.prefs.UserPreferenceImpl
import com.britefen.user.data.repository.AlipayRepositoryImpl
import com.britefen.user.data.repository.ReviewRepositoryImpl
import com.britefen.user.data.repository.WechatRepositoryImpl
import com.britefen.user.di.ApiServiceModule
import com.britefen.user.datastore.User
import com.britefen.user.ui.login.LoginPayManager
import com.britefen.welderex.wxapi.WXEntryActivity
import com.britefen.welderex.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import payment.LoginStateHolder
import userevent.ReviewStateHolder

/**
 * Sign-in, WeChat Pay and token refresh against the backend replacement. The WeChat SDK cannot
 * reach a WeChat app here, so each test hands the SDK's response to the callback activity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PurchaseFlowTest {
    /**
     * A new server is started in setUp and stopped in tearDown; its baseUrl goes into buyConfig,
     * so every service built here talks to it.
     */
    private lateinit var server: BackendServer
    private lateinit var userPreference: UserPreferenceImpl
    /**
     * The WeChat and Alipay repositories and the manager all receive this one instance, which is
     * why tests can await results on its flows.
     */
    private lateinit var events: ReviewStateHolder
    /**
     * The object the tests drive; setUp builds it last, from both payment repositories.
     */
    private lateinit var manager: LoginPayManager
    /**
     * Holds the pending WeChat trade number that the cancellation test inspects.
     */
    private lateinit var orders: UnFinishedOrderPreferenceImpl
    private lateinit var reviewPreference: ReviewPreference
    private lateinit var reviewRepository: ReviewRepositoryImpl
    /**
     * Every request the app sends through the WeChat API proxy, in order; answerAuth reads the
     * last one.
     */
    private val sent = mutableListOf<BaseReq>()

    private lateinit var buyConfig: BuyConfig
    /**
     * Index 0 of the product list; with the 10.0 coupon, its 68.0 price becomes the 58.0 the
     * coupon test expects.
     */
    private val forever = Product("永久会员", Currency.RMB, 68.0, 98.0, "", TimeType.Forever)
    /**
     * The product that every payment test orders.
     */
    private val year = Product("年度会员", Currency.RMB, 19.9, 38.0, "", TimeType.Year)

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        val context: Context = RuntimeEnvironment.getApplication()
        // Points every service at the local server and serves the two products plus a subscription
        // config with a 10.0 coupon.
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
        // Records what the app asks of the SDK, then lets the SDK do it.
        val api = Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, method, args ->
            if (method.name == "sendReq") sent += args[0] as BaseReq
            // A proxy receives null args for methods without parameters, so an empty array is
            // spread instead.
            method.invoke(sdk, *(args ?: emptyArray()))
        } as IWXAPI
        // From here on, everything is built by hand; the service providers are passed as lambdas
        // that all build their services from the one Retrofit instance.
        userPreference = UserPreferenceImpl(context)
        events = ReviewStateHolder()
        val module = ApiServiceModule()
        val client = module.provideOkHttpClient(userPreference, buyConfig)
        val retrofit = module.provideRetrofit({ client }, buyConfig)
        orders = UnFinishedOrderPreferenceImpl(context)
        reviewPreference = ReviewPreference(context)
        reviewRepository = ReviewRepositoryImpl({ module.provideReviewService(retrofit) }, context, reviewPreference)
        // Both payment repositories get the same purchase holder, so WeChat and Alipay completions
        // reach the same flow.
        val purchases = LoginStateHolder()
        val wechat = WechatRepositoryImpl(
            context, { module.provideWechatService(retrofit) }, { module.provideActivationCodeService(retrofit) },
            { module.provideUserActivityService(retrofit) }, userPreference, orders, api, { purchases }, { events }
        )
        val alipay = AlipayRepositoryImpl(context, { module.provideAlipayService(retrofit) }, userPreference, events, wechat, orders, purchases)
        // The manager shares the events, the orders and the WeChat API proxy with the
        // repositories.
        manager = LoginPayManager(alipay, userPreference, wechat, events, orders, api)
    }

    /**
     * Stopping the server means each test starts against a new one with no earlier orders.
     */
    @After
    fun tearDown() = server.stop()

    /**
     * The collector starts undispatched, so it is subscribed before action runs and an event
     * emitted inside action is not lost on the no-replay flow; it waits at most 20 seconds for the
     * first event.
     */
    private fun <T> awaitEvent(flow: kotlinx.coroutines.flow.Flow<T>, action: () -> Unit): T = runBlocking {
        val event = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(20_000) { flow.first() } }
        action()
        event.await()
    }

    /** Hands WeChat's sign-in answer for the last auth request to the callback activity. */
    private fun <T> answerAuth(code: String, flow: kotlinx.coroutines.flow.Flow<T>): T {
        // Assumes the last sent request is the auth request from wechatLogin or deleteAccount. The
        // response echoes that request's state and reports errCode 0, which means success.
        val req = sent.last() as SendAuth.Req
        val resp = SendAuth.Resp().apply { this.code = code; state = req.state; errCode = 0 }
        // The callback activity is built but not started, and the manager is assigned directly in
        // place of injection.
        val activity = Robolectric.buildActivity(WXEntryActivity::class.java).get()
        activity.loginPayManager = manager
        return awaitEvent(flow) { activity.onResp(resp) }
    }

    /**
     * Logs in and waits both for LoginSuccess and for the stored user to hold wx_tester, so
     * callers start from a settled, signed-in user.
     */
    private fun signIn(code: String = "tester.1") {
        manager.wechatLogin()
        assertTrue(answerAuth(code, events.loginEvents()) is LoginEvent.LoginSuccess)
        awaitUser { it.wechatUserId == "wx_tester" }
    }

    /** The stored user as it settles (the preference's state follows its file shortly after a write). */
    private fun awaitUser(predicate: (User) -> Boolean): User =
        runBlocking { withTimeout(5_000) { userPreference.observeUser().first(predicate) } }

    /**
     * Waits up to five seconds for a stored token that matches predicate, then returns it.
     */
    private fun awaitToken(predicate: (String) -> Boolean): String =
        runBlocking { withTimeout(5_000) { userPreference.observeToken().first(predicate) } }

    /**
     * Orders the year product over WeChat, optionally marks the order paid on the server, and then
     * delivers a successful client answer. The returned event therefore depends on the server's
     * paid state.
     */
    private fun payWechat(markPaid: Boolean): PayResultEvent {
        runBlocking { manager.wechatPay(year).join() }
        // The order just created is the server's most recent one.
        val outTradeNo = server.orderNumbers().last()
        if (markPaid) server.markPaid(outTradeNo)
        val activity = Robolectric.buildActivity(WXPayEntryActivity::class.java).get()
        activity.loginPayManager = manager
        return awaitEvent(events.payResultEvents()) { activity.onResp(PayResp().apply { errCode = 0 }) }
    }

    @Test
    fun signInStoresTokenAndUser() {
        signIn()
        // Signing in must also leave a non-empty token in the preference.
        awaitToken { it.isNotEmpty() }
    }

    @Test
    fun logoutAndDeleteAccountClearTheLocalUser() {
        signIn()
        runBlocking { manager.wechatLogout().join() }
        // Logout clears the stored user's WeChat id.
        awaitUser { it.wechatUserId == "" }
        signIn("tester.2")
        // Deleting the account asks for a new WeChat auth; after the tester.3 answer, both the
        // user and the token must be empty.
        manager.deleteAccount()
        assertEquals(DeleteAccountEvent.Success, answerAuth("tester.3", events.deleteAccountEvents()))
        awaitUser { it.wechatUserId == "" }
        awaitToken { it == "" }
    }

    @Test
    fun cancelledPendingOrderIsDroppedAndClosed() {
        signIn()
        runBlocking { manager.wechatPay(year).join() }
        val outTradeNo = server.orderNumbers().last()
        // Creating the order stores its trade number as the unfinished order.
        assertEquals(outTradeNo, runBlocking { orders.unFinishedOrders.first().wechatOutTradeNo })
        runBlocking { manager.clearWechatTradeCacheInfo(outTradeNo).join() }
        assertEquals("", runBlocking { orders.unFinishedOrders.first().wechatOutTradeNo })
        // A closed order can no longer be paid
        assertFalse(server.markPaid(outTradeNo))
    }

    @Test
    fun reviewVersionSyncedAndActivationCodeRefused() {
        signIn()
        runBlocking { reviewRepository.syncVersion() }
        // After the review version is synced, the app no longer asks for an update.
        assertFalse(runBlocking { reviewPreference.needsUpdateFlow.first() })
        runBlocking { manager.activeCode("ANY-CODE").join() }
        // An arbitrary activation code is refused, so the user stays non-VIP.
        assertFalse(userPreference.user.isVip())
    }

    @Test
    fun unpaidWechatOrderFailsAndPaidOneMakesVip() {
        signIn()
        // The client reports success but the server holds no payment, so the result is Failed and
        // the user stays non-VIP.
        assertEquals(PayResultEvent.Failed, payWechat(markPaid = false))
        // 19.9 yuan goes out as 1990 fen, not 1989
        assertEquals("1990", server.clientPrice(server.orderNumbers().last()))
        assertFalse(userPreference.user.isVip())
        // Once the server marks the second order paid, the same client answer yields Success and
        // the user becomes VIP.
        assertEquals(PayResultEvent.Success, payWechat(markPaid = true))
        awaitUser { it.isVip() }
    }

    @Test
    fun unpaidAlipayOrderFails() {
        signIn()
        // PayTask is built on a bare activity that has been set up.
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // The payment runs inside awaitEvent, so the Failed result is caught even if it is emitted
        // before alipay returns.
        val event = awaitEvent(events.payResultEvents()) { manager.alipay(com.alipay.sdk.app.PayTask(activity), year) }
        assertEquals(PayResultEvent.Failed, event)
        // The failure path closed the order on the server
        assertFalse(server.markPaid(server.orderNumbers().last()))
    }

    /**
     * Polls up to 100 times, 50 ms apart (about five seconds), draining the main looper each time
     * so posted values arrive; it throws if no value ever matches.
     */
    private fun <T> awaitLive(live: androidx.lifecycle.LiveData<T>, predicate: (T) -> Boolean = { true }): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            live.value?.let { if (predicate(it)) return it }
            Thread.sleep(50)
        }
        throw AssertionError("no value")
    }

    @Test
    fun productsShowWithTheNewUserCouponOnForeverAndPayMethodFollowsTheTap() {
        val context: Context = RuntimeEnvironment.getApplication()
        // The view model is built directly from the test's preference and manager, with no user
        // signed in.
        val viewModel = BuyViewModel(ResourceHandlerImpl(context), userPreference, buyConfig, CouponPreferenceImpl(context), manager)
        val products = awaitLive(viewModel.productList)
        // The first product, Forever, is selected by default.
        assertEquals(0, awaitLive(viewModel.selectedProductIndexLiveData))
        // The coupon is activated on the first visit and only the Forever product carries it
        assertEquals(58.0, products[0].priceWithCoupon, 0.0)
        assertEquals(null, products[1].coupon)
        viewModel.selectPayMethod(PayMethod.Alipay)
        // Choosing Alipay must show up on payMethodLiveData.
        awaitLive(viewModel.payMethodLiveData) { it == PayMethod.Alipay }
    }

    @Test
    fun userRefreshedOnlyOnAnotherDay() {
        signIn()
        runBlocking { manager.wechatPay(year).join() }
        // Paid on the server, but the app has not asked yet
        server.markPaid(server.orderNumbers().last())
        // This first call happens on the same day as sign-in and must not refresh the user; the
        // 300 ms sleep gives any refresh time to land before checking that the user is still
        // non-VIP.
        runBlocking { manager.updateUserInfoOnceADay().join() }
        Thread.sleep(300)
        assertFalse(userPreference.user.isVip())
        val context: Context = RuntimeEnvironment.getApplication()
        runBlocking {
            // Moves the stored last-update time back by 2 × 86,400,000 ms, two days, so the next
            // call counts as another day and refreshes the user to VIP.
            context.getDataStore().edit { it[longPreferencesKey("LAST_UPDATE_USER_INFO_KEY")] = System.currentTimeMillis() - 2 * 86_400_000L }
            manager.updateUserInfoOnceADay().join()
        }
        awaitUser { it.isVip() }
    }

    @Test
    fun expiredAccessTokenIsRefreshed() {
        signIn()
        val oldToken = awaitToken { it.isNotEmpty() }
        // Expires every access token on the server, so updateUserInfo meets an expired token; the
        // test passes once the stored token has changed.
        server.expireAccessTokens()
        runBlocking { manager.updateUserInfo().join() }
        awaitToken { it != oldToken }
    }
}
