/*
 * Coordinates Alipay and WeChat payment, WeChat sign-in, account deletion and user-info refresh,
 * and exposes the stored user, token and unfinished orders as LiveData. Background work launches
 * on one shared MainScope, switched to the IO dispatcher. Results are not returned to the caller;
 * they arrive as login, pay-result and delete-account events from the event repository. WeChat
 * sign-in and deletion take two steps: a request stores a random state and an action, and
 * verifyAuthCode acts only when the callback's state matches. A failed payment clears the cached
 * order and emits a failed pay event, and most error handlers log the user out on
 * RefreshTokenInvalid.
 */
package com.britefen.user.ui.login

import androidx.annotation.Keep
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.alipay.sdk.app.PayTask
import com.britefen.user.data.UserEventRepository
import com.britefen.user.data.model.DeleteAccountEvent
import com.britefen.user.data.model.LoginEvent
import com.britefen.user.data.model.PayResultEvent
import com.britefen.user.data.model.Product
import com.britefen.user.data.model.RefreshTokenInvalid
import com.britefen.user.data.prefs.UnFinishedOrderPreference
import com.britefen.user.data.prefs.UserPreference
import com.britefen.user.data.repository.AlipayRepository
import com.britefen.user.data.repository.WechatRepository
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlin.Pair
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.Logger
import account.isLogin
import account.isVip
import java.net.SocketTimeoutException
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.SecureRandom
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 用户登录支付管理器
 *
 * 具备以下功能:
 * 1. 获取支付宝支付参数, 以及发起支付请求
 * 2. 获取微信支付参数, 以及发起支付,
 *
 */
@ExperimentalCoroutinesApi
@Singleton
@Keep
class LoginPayManager @Inject constructor(
    private val alipayRepository: AlipayRepository,
    private val userPreference: UserPreference,
    private val wechatRepository: WechatRepository,
    private val userEventRepository: UserEventRepository,
    unFinishedOrderPreference: UnFinishedOrderPreference,
    private val api: IWXAPI,
) {
    /**
     * Runs on the main dispatcher with a supervisor job, so one failed launch does not cancel the
     * others; each launch below moves its work to IO.
     */
    val viewModelScope: CoroutineScope = MainScope()

    val tokenLiveData = userPreference.observeToken().asLiveData()
    val userLiveData = userPreference.observeUser().asLiveData()
    val unFinishedOrderLiveData = unFinishedOrderPreference.unFinishedOrders.asLiveData()
    /**
     * flatMapLatest drops the token flow of the previous user whenever a new user is emitted, then
     * pairs that user with each token value that follows.
     */
    val userAndTokenLiveData = userPreference.observeUser().flatMapLatest { user ->
        userPreference.observeToken().map { token ->
            Pair(user, token)
        }
    }.asLiveData()

    /**
     * 支付, 登录事件
     */
    val loginResultEvent = userEventRepository.loginEvents()
    /**
     * Both payment flows report their outcome here, and the UI listens for it, because the pay
     * methods return only a Job.
     */
    val payResultEvent = userEventRepository.payResultEvents()

    /**
     * Recomputed from the user LiveData, so it changes whenever the stored user changes.
     */
    val isVipLiveData = userLiveData.map {
        it.isVip()
    }

    var sourceTag: String? = null

    /**
     * 通过支付宝支付
     */
    fun alipay(payTask: PayTask, product: Product) = viewModelScope.launch(
        Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            when(throwable) {
                is RefreshTokenInvalid -> wechatLogout()
            }
            // The handler is not a suspend function, so it launches a fresh coroutine to run the
            // suspend cleanup.
            Logger.forest.warn("msg: ${throwable.message}")
            viewModelScope.launch(Dispatchers.IO) {
                alipayPayFailed()
            }
        }
    ) {
        // If pay throws, the handler above clears the order cache and reports Failed; no Success
        // event is sent from here.
        alipayRepository.pay(payTask, product)
    }

    private suspend fun alipayPayFailed() {
        alipayRepository.clearOrderInfoCache(null)
        userEventRepository.sendPayResultEvent(PayResultEvent.Failed)
    }

    /**
     * 检查最近的支付宝支付结果
     */
    fun checkAlipayResult(outTradeNo: String?)= viewModelScope.launch(
        Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            when(throwable) {
                is RefreshTokenInvalid -> wechatLogout()
            }
            viewModelScope.launch(Dispatchers.IO) {
                alipayPayFailed()
            }
        }
    ) {
        // A null trade number cannot be queried, so it is reported at once as a failed payment.
        if (outTradeNo == null) {
            alipayPayFailed()
            return@launch
        }
        // On success, user info is refreshed first, then Success is sent, then the order cache is
        // cleared; any exception along the way goes to the handler, which reports Failed.
        if (alipayRepository.getTradeStatus(outTradeNo, 3)) {
            getUserInfo()
            userEventRepository.sendPayResultEvent(PayResultEvent.Success)
            alipayRepository.clearOrderInfoCache()
        } else {
            alipayPayFailed()
        }
    }

    /**
     * 清除最近的支付宝订单缓存信息
     */
    fun clearAlipayPayCacheInfo(outTradeNo: String) = viewModelScope.launch(Dispatchers.IO) {
        alipayRepository.clearOrderInfoCache(outTradeNo)
    }

    /**
     * 注销账户
     */
    fun deleteAccount() {
        // Only starts WeChat authorisation; the account is deleted later, when verifyAuthCode
        // receives a matching callback with the delete action.
        sendWechatAuthRequest(WECHAT_AUTH_ACTION_DELETE_ACCOUNT)
    }

    /**
     * Set together by sendWechatAuthRequest; a newer request overwrites both, so a callback from
     * an earlier request no longer matches.
     */
    private var wechatAuthState: String? = null
    private var wechatAuthAction: String? = null
    fun verifyAuthCode(authCode: String?, state: String?) = viewModelScope.launch(Dispatchers.IO) {
        // The state was URL-encoded when it was sent, so it is decoded before comparison; a
        // mismatch stops both login and deletion.
        if (state?.let { URLDecoder.decode(it, Charsets.UTF_8.toString()) } != wechatAuthState) {
            Logger.forest.error("auth state: $state does not match")
            return@launch
        }
        // A null auth code or an unknown action does nothing and sends no event.
        when(wechatAuthAction) {
            WECHAT_AUTH_ACTION_LOGIN -> {
                 if (authCode != null) { login(authCode) }
            }
            WECHAT_AUTH_ACTION_DELETE_ACCOUNT -> {
                if (authCode != null) { deleteAccount(authCode) }
            }
        }
    }

    /**
     * 登陆
     */
    private suspend fun login(authCode: String) {
        try {
            Logger.forest.tag("WechatViewModel")
            Logger.forest.info("login start")
            val response = wechatRepository.login(authCode)
            // The token and user are saved before the success event, so listeners that read
            // preferences see the new login.
            val user = response.user.toUser()

            userPreference.saveAccessToken(response.token.accessToken)
            userPreference.saveUser(user)

            userEventRepository.sendLoginEvent(LoginEvent.LoginSuccess(user))
        } catch (e: Exception) {
            e.printStackTrace()
            // A timeout gets a fixed message; any other exception passes its own message, or an
            // empty string when it has none.
            if (e is SocketTimeoutException) {
                Logger.forest.error("请求超时")
                loginFailed("请求超时")
            } else {
                loginFailed(e.message ?: "")
            }
        }
    }

    /**
     * 登陆失败
     */
    private fun loginFailed(message: String) = viewModelScope.launch(Dispatchers.IO) {
        userEventRepository.sendLoginEvent(LoginEvent.LoginFailed(message))
    }

    private suspend fun getUserInfo() {
        // Called only after a confirmed payment, so the fetched user reflects the purchase; the
        // result is only logged here.
        val user = wechatRepository.getUserInfo(true)
        Logger.forest.info("购买成功, 获取新的用户信息: ${user.nickName}, scope: ${user.scope}, expiredTime: ${DateFormat.getDateInstance(DateFormat.FULL).format(
            Date(user.expirationTime))}")
    }

    /**
     * 注销账户
     */
    private suspend fun deleteAccount(authToken: String) {
        // Both a false result and any exception send Failed, so listeners always receive exactly
        // one delete-account event.
        try {
            if (wechatRepository.deleteAccount(authToken)) {
                userEventRepository.sendDeleteAccountEvent(DeleteAccountEvent.Success)
            } else {
                userEventRepository.sendDeleteAccountEvent(DeleteAccountEvent.Failed)
            }
        } catch (e: Exception) {
            userEventRepository.sendDeleteAccountEvent(DeleteAccountEvent.Failed)
            e.printStackTrace()
        }
    }

    /**
     * 获取微信授权码
     */
    private fun sendWechatAuthRequest(action: String) {
        val random = SecureRandom().nextLong()
        // The template gives "wechat$", the random long, "$", then the action name; the random
        // part makes each request's state unique.
        wechatAuthState = "wechat$${random}$$action"
        wechatAuthAction = action
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = URLEncoder.encode(wechatAuthState, Charsets.UTF_8.toString())
        api.sendReq(req)
    }

    ///////////////////////////////////////////////////////////////////////////
    // 用户信息
    ///////////////////////////////////////////////////////////////////////////
    fun updateUserInfo() = viewModelScope.launch(Dispatchers.IO +
            CoroutineExceptionHandler { _, throwable ->
                when(throwable) {
                    is RefreshTokenInvalid -> wechatLogout()
                }
            }) {
        // The fetched user is not used here; on RefreshTokenInvalid the handler logs out.
        wechatRepository.getUserInfo(true)
    }

    /**
     * 一天只检查一次
     */
    fun updateUserInfoOnceADay() = viewModelScope.launch(Dispatchers.IO) {
        val longValue = userPreference.getLastUpdateUserInfoTime()

        val now = System.currentTimeMillis()

        val tz = TimeZone.getDefault()
        // Same day means less than 24 hours apart in either direction and the same day number in
        // the default time zone. Example: 23:00 then 01:00 the next local day is two hours apart,
        // but the day numbers differ, so the info is updated.
        val isSameDay = run {
            (longValue - now) < 1000L * 60 * 60 * 24
                    && (longValue - now) > -1000L * 60 * 60 * 24
                    && (longValue + tz.getOffset(longValue)) / (1000L * 60 * 60 * 24) ==
                    (now + tz.getOffset(now)) / (1000L * 60 * 60 * 24)
        }

        // updateUserInfo launches its own coroutine, so this one finishes without waiting for the
        // fetch.
        if (!isSameDay) {
            Logger.forest.info("not same day ,update user info")
            updateUserInfo()
        } else {
            Logger.forest.error("is same day, do not update user info")
        }
    }

    fun activeCode(code: String) = viewModelScope.launch(Dispatchers.IO +
            CoroutineExceptionHandler { _, throwable ->
                when(throwable) {
                    is RefreshTokenInvalid -> wechatLogout()
                }
            }) {
        // Only RefreshTokenInvalid is acted on, with a logout; no event is sent either way.
        wechatRepository.active(code)
    }

    fun getUserNickName(): String? {
        // Reads the current LiveData value, so it is null until the user LiveData holds a value.
        return userLiveData.value?.nickName
    }

    fun isLogin(): Boolean {
        // Returns false rather than throwing while no user value is loaded yet.
        return userLiveData.value?.isLogin() ?: false
    }

    fun isVip(): Boolean {
        return userLiveData.value?.isVip() ?: false
    }

    ///////////////////////////////////////////////////////////////////////////
    // 微信支付
    ///////////////////////////////////////////////////////////////////////////

    fun getWechatOutTradeNo(): String {
        return wechatRepository.accessToken ?: unFinishedOrderLiveData.value?.wechatOutTradeNo ?: ""
    }

    private suspend fun wechatPayFailed(outTradeNo: String) {
        // Clears the stored trade status before the failed event is sent; with an empty trade
        // number, the empty string is passed on as it is.
        wechatRepository.clearTradeStatus(outTradeNo)
        userEventRepository.sendPayResultEvent(PayResultEvent.Failed)
    }

    /**
     * 检查本次微信支付结果是否完成
     */
    fun checkWechatPayResult(outTradeNo: String = getWechatOutTradeNo()) =
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            when(throwable) {
                is RefreshTokenInvalid -> wechatLogout()
            }
            viewModelScope.launch(Dispatchers.IO) {
                wechatPayFailed(getWechatOutTradeNo())
            }
        }) {
            // An empty trade number means no order is known, so failure is reported without
            // querying the status.
            if (outTradeNo.isEmpty()) {
                wechatPayFailed("")
                return@launch
            }
            if (wechatRepository.getTradeStatus(outTradeNo, 3)) {
                getUserInfo()
                // Forgets the order only after the status query confirms payment.
                wechatRepository.clearTradeStatus(outTradeNo)
                userEventRepository.sendPayResultEvent(PayResultEvent.Success)
            } else {
                wechatPayFailed(outTradeNo)
            }
        }

    /**
     * 清除最近的微信支付记录
     */
    fun clearWechatTradeCacheInfo(outTradeNo: String) = viewModelScope.launch(Dispatchers.IO) {
        wechatRepository.clearTradeStatus(outTradeNo)
    }

    /**
     * 是否安装微信app
     */
    fun isWechatInstalled(): Boolean {
        return api.isWXAppInstalled
    }

    /**
     * 微信登录
     */
    fun wechatLogin() {
        sendWechatAuthRequest(WECHAT_AUTH_ACTION_LOGIN)
    }

    /**
     * The callback runs only if logout succeeds; an exception is printed and swallowed, so the
     * callback is skipped.
     */
    fun wechatLogout(callback: (() -> Unit)? = null) = viewModelScope.launch(Dispatchers.IO) {
        try {
            wechatRepository.logout()
            callback?.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A purchase that throws is handled below by clearing the current trade and sending Failed.
     */
    fun wechatPay(product: Product) = viewModelScope.launch(
        Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            Logger.forest.error("msg: ${throwable.message}")
            when(throwable) {
                is RefreshTokenInvalid -> wechatLogout()
            }
            viewModelScope.launch(Dispatchers.IO) {
                wechatPayFailed(getWechatOutTradeNo())
            }
        }
    ) {
        // Success is not reported here; it comes later through resolveWechatPayResponse and
        // checkWechatPayResult.
        wechatRepository.purchase(product)
    }

    /**
     * 解决微信支付相应信息
     */
    fun resolveWechatPayResponse(payResp: PayResp) = viewModelScope.launch(
        Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            Logger.forest.error("msg: ${throwable.message}")
            when(throwable) {
                is RefreshTokenInvalid -> wechatLogout()
            }
            viewModelScope.launch(Dispatchers.IO) {
                wechatPayFailed(getWechatOutTradeNo())
            }
        }
    ) {
        when(payResp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // Launches a separate status check with the default trade number, not the one in
                // the response.
                checkWechatPayResult()
            }
            // A communication error sends no event and keeps the trade status, so a later check
            // can still find the order.
            BaseResp.ErrCode.ERR_COMM -> {
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                // The order is closed by its trade number.
                wechatPayFailed(getWechatOutTradeNo())
            }
            else -> {
                // Any other error code is treated the same as a user cancel.
                wechatPayFailed(getWechatOutTradeNo())
            }
        }
    }


    companion object {
        private val TAG = "LoginPayManager"

        /**
         * These values are stored in wechatAuthAction and embedded in the auth state, so
         * verifyAuthCode can tell login from deletion.
         */
        private const val WECHAT_AUTH_ACTION_LOGIN = "WECHAT_AUTH_ACTION_LOGIN"

        private const val WECHAT_AUTH_ACTION_DELETE_ACCOUNT = "WECHAT_AUTH_ACTION_DELETE_ACCOUNT"
    }
}
