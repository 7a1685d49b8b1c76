/*
 * Shared view-model base for WeChat login and for WeChat and Alipay payment. It exposes user,
 * token and unfinished-order state from preferences as LiveData. Each action launches a coroutine
 * in viewModelScope that calls a repository and reports the outcome to userEventRepository as a
 * login or pay-result event. Payment runs start-then-verify: wechatPay or alipay starts the order,
 * then resolveWechatPayResponse, checkWechatPayResult or checkAlipayResult confirms the trade
 * status, refreshes the user through getUserInfo and clears the order cache. In each pay and check
 * coroutine, a CoroutineExceptionHandler turns an uncaught exception into a Failed event instead
 * of a crash.
 */
package com.britefen.user.ui.login

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.alipay.sdk.app.PayTask
import com.britefen.user.data.UserEventRepository
import com.britefen.user.data.model.LoginEvent
import com.britefen.user.data.model.PayResultEvent
import com.britefen.user.data.model.Product
import com.britefen.user.data.prefs.UnFinishedOrderPreference
import com.britefen.user.data.prefs.UserPreference
import com.britefen.user.data.repository.AlipayRepository
import com.britefen.user.data.repository.WechatRepository
import com.britefen.user.datastore.UnFinishedOrder
import com.britefen.user.datastore.User
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import timber.log.Timber

@Keep
abstract class BaseLoginPayViewModel(
    private val alipayRepository: AlipayRepository,
    private val userPreference: UserPreference,
    private val wechatRepository: WechatRepository,
    private val userEventRepository: UserEventRepository,
    private val unFinishedOrderPreference: UnFinishedOrderPreference,
    private val api: IWXAPI
) : ViewModel() {

    /**
     * asLiveData collects the flow only while observed, so the value getters below read null until
     * an observer has received a value.
     */
    val tokenLiveData = userPreference.tokenFlow().asLiveData()
    val userLiveData = userPreference.userFlow().asLiveData()
    val unFinishedOrderLiveData = unFinishedOrderPreference.unFinishedOrderFlow().asLiveData()
    /**
     * flatMapLatest restarts token collection on every new user, so each emission pairs the latest
     * user with each token that follows.
     */
    val userAndTokenLiveData =
        userPreference.userFlow().flatMapLatest {
            userPreference.tokenFlow().map { token -> it to token }
        }.asLiveData()

    val loginResultEvent = userEventRepository.loginResultLiveData()
    val payResultEvent = userEventRepository.payResultLiveData()
    val isVipLiveData: LiveData<Boolean> = Transformations.map(userLiveData) { it.isVip() }

    val userNickName: String?
        get() = userLiveData.value?.nickName

    /**
     * Falls back to false while userLiveData has no value yet, so an unobserved instance reports
     * not logged in.
     */
    val isLogin
        get() = userLiveData.value?.isLogin() ?: false

    val isVip
        get() = userLiveData.value?.isVip() ?: false

    // 优先取缓存的订单号，其次取未完成订单中的订单号
    val wechatOutTradeNo: String
        get() = wechatRepository.cachedOutTradeNo()
            ?: unFinishedOrderLiveData.value?.wechatOutTradeNo
            ?: ""

    /**
     * Only sends the authorization request; the authorization code comes back through the WeChat
     * SDK callback, and login accepts such a code.
     */
    fun wechatLogin() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        api.sendReq(req)
    }

    /**
     * block runs on the IO dispatcher and only after logout returns normally; an exception skips
     * block and is only printed.
     */
    fun wechatLogout(block: (() -> Unit)? = null) = viewModelScope.launch(Dispatchers.IO) {
        try {
            wechatRepository.logout()
            block?.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 用微信授权码登录，保存用户信息和 accessToken 后发送登录结果事件。
     */
    fun login(code: String?) = viewModelScope.launch(Dispatchers.IO + loginExceptionHandler) {
        Timber.tag("WechatViewModel").e("login start, has authCode: ${code != null}")
        // A null code sends LoginFailed and returns before the repository is called.
        code ?: run {
            loginFailed("微信的授权码为空")
            Timber.tag("WechatViewModel").e("code is null,  login failed")
            return@launch
        }

        // The success event is sent only after both saves finish; an exception in login or either
        // save goes to loginExceptionHandler and becomes LoginFailed.
        val loginResp = wechatRepository.login(code)
        val user = loginResp.user.toUser()
        userPreference.saveUser(user)
        userPreference.saveAccessToken(loginResp.token.accessToken)
        userEventRepository.sendLoginEvent(LoginEvent.LoginSuccess(user))
    }

    /**
     * The handler cannot suspend, so it reports the failure by starting a new coroutine through
     * loginFailed.
     */
    private val loginExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
        loginFailed("登录失败 $throwable")
        Timber.e("error: $throwable")
    }

    private fun loginFailed(message: String) = viewModelScope.launch {
        userEventRepository.sendLoginEvent(LoginEvent.LoginFailed(message))
    }


    /**
     * Only starts the WeChat order; the client result later arrives in resolveWechatPayResponse.
     * wechatOutTradeNo is read when the failure happens, not when the payment starts.
     */
    fun wechatPay(product: Product) = viewModelScope.launch(
        Dispatchers.IO +
                CoroutineExceptionHandler { _, throwable ->
                    throwable.printStackTrace()
                    Timber.e(throwable)
                    viewModelScope.launch {
                        wechatPayFailed(wechatOutTradeNo)
                    }
                }
    ) {
        wechatRepository.pay(product)
    }

    fun resolveWechatPayResponse(payResp: PayResp) =
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
                Timber.e(throwable)
                viewModelScope.launch {
                    wechatPayFailed(wechatOutTradeNo)
                }
            }
        ) {
            when (payResp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    // ERR_OK from the client is not taken as proof of payment. The trade is
                    // confirmed through getTradeStatus first. The Uncertainty branch leaves the
                    // trade cache in place, unlike the success and failure paths.
                    if (wechatRepository.getTradeStatus(wechatOutTradeNo, 10)) {
                        getUserInfo()
                        wechatRepository.clearTradeCacheInfo(wechatOutTradeNo)
                        userEventRepository.sendPayResultEvent(PayResultEvent.Success)
                    } else {
                        userEventRepository.sendPayResultEvent(PayResultEvent.Uncertainty.WeChat(wechatOutTradeNo))
                    }
                }
                else -> {
                    // Every other errCode, such as a cancel or an error, clears the cache and
                    // reports Failed.
                    wechatPayFailed(wechatOutTradeNo)
                }
            }
        }

    /**
     * The default argument is evaluated at call time: the cached trade number first, then the
     * unfinished order, else an empty string.
     */
    fun checkWechatPayResult(outTradeNo: String = wechatOutTradeNo) = viewModelScope.launch(
        CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
            Timber.e(throwable)
            viewModelScope.launch {
                wechatPayFailed(outTradeNo)
            }
        }
    ) {
        // An empty number means no order is known, so Failed is sent without querying the server.
        if (outTradeNo.isEmpty()) {
            wechatPayFailed("")
            return@launch
        }
        // Any status that is not confirmed is reported as Failed, and the trade cache is cleared.
        if (!wechatRepository.getTradeStatus(outTradeNo, 3)) {
            wechatPayFailed(outTradeNo)
            return@launch
        }
        // An exception from getUserInfo here reaches the handler and is reported as Failed even
        // though the trade was confirmed.
        getUserInfo()
        wechatRepository.clearTradeCacheInfo(outTradeNo)
        userEventRepository.sendPayResultEvent(PayResultEvent.Success)
    }

    /**
     * 清除微信订单缓存，并发送支付失败事件。
     */
    suspend fun wechatPayFailed(outTradeNo: String) {
        wechatRepository.clearTradeCacheInfo(outTradeNo)
        userEventRepository.sendPayResultEvent(PayResultEvent.Failed)
    }

    // 用支付宝发起支付
    fun alipay(payTask: PayTask, product: Product) =
        viewModelScope.launch(
            Dispatchers.IO +
                    CoroutineExceptionHandler { _, throwable ->
                        throwable.printStackTrace()
                        Timber.e("alipay error: $throwable")
                        viewModelScope.launch {
                            alipayPayFailed()
                        }
                    }
        ) {
            // Only starts the payment; checkAlipayResult does the verification.
            alipayRepository.pay(payTask, product)
        }

    fun checkAlipayResult(outTradeNo: String?) = viewModelScope.launch(
        CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
            Timber.e("check alipay result error.$throwable")
            viewModelScope.launch {
                alipayPayFailed()
            }
        }
    ) {
        // A null order number is reported as Failed without a server query.
        if (outTradeNo == null) {
            alipayPayFailed()
            return@launch
        }
        if (!alipayRepository.getTradeStatus(outTradeNo, 3)) {
            alipayPayFailed()
            return@launch
        }
        // Unlike the WeChat path, Success is sent before the order cache is cleared.
        getUserInfo()
        userEventRepository.sendPayResultEvent(PayResultEvent.Success)
        alipayRepository.clearOrderInfoCache()
    }

    suspend fun alipayPayFailed() {
        // Calls the no-argument clearOrderInfoCache, whereas clearAlipayPayCacheInfo passes an
        // order number.
        alipayRepository.clearOrderInfoCache()
        userEventRepository.sendPayResultEvent(PayResultEvent.Failed)
    }


    /**
     * Fire-and-forget on IO; no pay-result event is sent.
     */
    fun clearWechatTradeCacheInfo(outTradeNo: String) =
        viewModelScope.launch(Dispatchers.IO) {
            wechatRepository.clearTradeCacheInfo(outTradeNo)
        }

    fun clearAlipayPayCacheInfo(outTradeNo: String) =
        viewModelScope.launch(Dispatchers.IO) {
            alipayRepository.clearOrderInfoCache(outTradeNo)
        }

    /**
     * 从服务器刷新用户信息。
     */
    fun updateUserInfo() =
        viewModelScope.launch(
            Dispatchers.IO +
                    CoroutineExceptionHandler { _, throwable ->
                        throwable.printStackTrace()
                        Timber.e("updateUserInfo error :${throwable.message}")
                    }
        ) {
            // Errors are only logged, so the caller gets no event or retry when the refresh fails.
            wechatRepository.refreshUserInfo(true)
        }

    /**
     * Refreshes only when the last update is at least 24 hours away or falls on a different local
     * calendar day. Day index = (zone offset + millis) / 86,400,000. At UTC+8 (offset 28,800,000),
     * last = 54,000,000 gives 82,800,000 / 86,400,000 = 0, and now = 61,200,000 gives 90,000,000 /
     * 86,400,000 = 1. The two are only two hours apart, but the days differ, so updateUserInfo
     * runs.
     */
    fun updateUserInfoOnceADay() =
        viewModelScope.launch {
            val lastUpdateTimeMillis = userPreference.lastUpdateTimeMillis()
            val currentTimeMillis = System.currentTimeMillis()
            val zone = TimeZone.getDefault()
            val isInMillis = (lastUpdateTimeMillis - currentTimeMillis < 24 * 3600 * 1000)
                    && (lastUpdateTimeMillis - currentTimeMillis > -24 * 3600 * 1000)
            val isSameDayByCalc =
                ((zone.getOffset(lastUpdateTimeMillis) + lastUpdateTimeMillis) / (24 * 3600 * 1000)
                        ==
                        ((zone.getOffset(currentTimeMillis) + currentTimeMillis) / (24 * 3600 * 1000)))
            if (!isInMillis || !isSameDayByCalc) {
                Timber.e("not same day ,update user info")
                updateUserInfo()
            } else {
                Timber.d("is same day, do not update user info")
            }
        }


    /**
     * Suspends and lets repository exceptions reach the caller's exception handler. The refreshed
     * user is used only for the log line, which formats expirationTime as a full date in the
     * default locale.
     */
    suspend fun getUserInfo() {
        val user = wechatRepository.refreshUserInfo()
        Timber.e("购买成功, 获取新的用户信息: ${user.nickName}, " +
                "scope: ${user.scope}, " +
                "expiredTime: ${
                    SimpleDateFormat.getDateInstance(DateFormat.FULL).format(Date(user.expirationTime))
                }"
        )
    }

    companion object {
        private const val TAG = "BaseLoginPayViewModel"
    }
}
