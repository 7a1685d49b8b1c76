/*
 * Backs the WeChat user repository. Login, logout, activation codes, account deletion and user
 * refreshes all go through the lazily created WechatService, and their results are kept in
 * UserPreference. Buying takes two steps. First, purchase remembers the product, creates a server
 * order, stores its out-trade number in memory and in UnFinishedOrderPreference, and hands the pay
 * request to the WeChat SDK. Later, getTradeStatus polls the server and, on success, sends a buy
 * event for the remembered product. Most calls read wechatUserId2, so they throw NotLoginException
 * before any server request when no user is logged in.
 */
package com.britefen.user.data.repository

import android.content.Context
import android.content.pm.PackageManager
import com.britefen.user.data.UserEventRepository
import com.britefen.user.data.api.ActivationCodeService
import com.britefen.user.data.api.UserActivityService
import com.britefen.user.data.api.wechat.WechatService
import com.britefen.user.data.model.LoginEvent
import com.britefen.user.data.model.LoginResponse
import com.britefen.user.data.model.PayMethod
import com.britefen.user.data.model.Product
import com.britefen.user.data.model.TradeStatus
import com.britefen.user.data.model.getDataIfNotNull
import com.britefen.user.data.prefs.NotLoginException
import com.britefen.user.data.prefs.UnFinishedOrderPreference
import com.britefen.user.data.prefs.UserPreference
import com.britefen.user.datastore.User
import com.tencent.mm.opensdk.openapi.IWXAPI
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.roundToInt
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import payment.LoginStateHolder
import logging.Logger
import device.DeviceInfo

/**
 * Scoped as a singleton, so the pending-order fields below are shared by every caller until a
 * later purchase overwrites them.
 */
@Singleton
class WechatRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val wechatService: dagger.Lazy<WechatService>,
    private val activationCodeService: dagger.Lazy<ActivationCodeService>,
    private val userActivityService: dagger.Lazy<UserActivityService>,
    private val userPreference: UserPreference,
    private val unFinishedOrderPreference: UnFinishedOrderPreference,
    private val api: IWXAPI,
    private val payEventRepository: dagger.Lazy<LoginStateHolder>,
    private val userEventRepository: dagger.Lazy<UserEventRepository>,
) : WechatRepository {

    // Logged-in WeChat user id; throws NotLoginException when missing or blank
    private val wechatUserId2: String
        get() {
            val wechatUserId = userPreference.user.wechatUserId ?: throw NotLoginException
            if (wechatUserId.isBlank() || wechatUserId.isEmpty()) {
                throw NotLoginException
            }
            return wechatUserId
        }

    /**
     * Set from each created order and exposed as accessToken.
     */
    private var outTradeNo: String? = null
    /**
     * Set by purchase and read by sendBuyEvent. If clearTradeStatus has nulled it, a later
     * successful poll sends no buy event.
     */
    private var product: Product? = null

    override val accessToken get() = outTradeNo

    override suspend fun purchase(product: Product) {
        this.product = product
        // The price is sent in fen (hundredths) as an Int, so 12.5 becomes 1250; rounded, since
        // 19.9 * 100 is 1989.9999… as a double.
        pay(product.title, (product.priceWithCoupon * 100).roundToInt(), product.scope, product.timeType.des)
    }

    override suspend fun active(code: String) : User? {
        // A true verification forces a server refresh of the user and saves it. A false one
        // returns null and leaves stored data alone.
        return if(activationCodeService.get().verifyActivationCode(wechatUserId2, code).getDataIfNotNull()) {
            updateUserDetail()
        }else {
            null
        }
    }

    override suspend fun login(code: String): LoginResponse {
        return wechatService.get().login(code).getDataIfNotNull()
    }

    override suspend fun logout() {
        Logger.forest.error("logout start")
        // Read before userPreference.logout so the id is still at hand for unbinding and for the
        // logout event.
        val oldId = wechatUserId2
        userPreference.logout()
        wechatService.get().unbindWechat(oldId)
        userEventRepository.get().sendLoginEvent(LoginEvent.Logout(oldId))
        Logger.forest.error("logout finish")
    }

    override suspend fun clearTradeStatus(openId: String) {
        product = null
        // An empty number marks that no order is unfinished; getTradeStatus returns false right
        // away for an empty number.
        unFinishedOrderPreference.saveWechatOutTradeNo("")
        wechatService.get().bindAccount(wechatUserId2, openId)
    }

    override suspend fun getUserInfo(refresh: Boolean): User {
        val user = wechatService.get().getUserInfo(wechatUserId2, refresh).getDataIfNotNull().toUser()
        userPreference.saveUser(user)
        return user
    }

    override suspend fun deleteAccount(token: String): Boolean {
        // Local token and user are reset only when the server confirms the token; otherwise
        // nothing local changes.
        if (wechatService.get().verifyToken(token, wechatUserId2).getDataIfNotNull()) {
            userPreference.saveAccessToken("")
            userPreference.saveUser(User.getDefaultInstance())
            return true
        }
        return false
    }

    override suspend fun getTradeStatus(outTradeNo: String, maxRetries: Int): Boolean = coroutineScope {
        if(outTradeNo.isEmpty()) {
            return@coroutineScope false
        }
        var retryCount = 0
        // Makes at most maxRetries requests, each followed by a one-second delay, including after
        // the last miss. For example, 3 misses take about three seconds, and zero or a negative
        // count makes no request. Cancellation ends the loop early and returns false.
        while(isActive && retryCount < maxRetries) {
            // Reads data directly, so a null status counts as not yet successful instead of
            // throwing.
            val massage = wechatService.get().getTradeStatus(wechatUserId2, outTradeNo).data
            if(TradeStatus.Success.des == massage) {
                Logger.forest.error("交易成功")
                sendBuyEvent()
                return@coroutineScope true
            }
            retryCount++
            Logger.forest.error("开始第 $retryCount 次轮训")
            delay(1000L)
        }
        false
    }

    private suspend fun sendBuyEvent() {
        product?.let { product ->
            payEventRepository.get().sendBuyEvent(
                product,
                PayMethod.Wechat,
            )
        }
    }

    private suspend fun pay(title: String, price: Int, scope: String, timeType: String) {
        // The channel comes from the manifest's install_channel metadata. A missing package,
        // missing metadata or a non-string value all end up as "".
        var channel: String? = ""
        try {
            val packageManager = context.packageManager
            val info = packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val metaData = info.metaData
            channel = metaData?.get("install_channel") as? String
        } catch (_: PackageManager.NameNotFoundException) {
        }
        if (channel == null) {
            channel = ""
        }
        val vipExpireTime = userPreference.observeVipExpireTime().first() ?: 0L
        // Whole days from the expiry time to now, truncated. An expiry 1.5 days (129,600,000 ms)
        // ago gives 1, and a future expiry gives a negative count.
        val buyVipDay = if (vipExpireTime == 0L) 0L else {
            (System.currentTimeMillis() - vipExpireTime) / (3600 * 24 * 1000)
        }
        // Falls back to 0 when no user id is stored.
        val userId = userPreference.observeUserId().first() ?: 0L
        val deviceId = DeviceInfo.getDeviceId(context) ?: ""
        val orderInfo = wechatService.get().createOrder(
            wechatUserId2, title, price, scope, timeType, channel, userId, buyVipDay, deviceId
        ).getDataIfNotNull()
        // Saved in memory and in preferences before the SDK is called, so the order can be polled
        // afterwards.
        outTradeNo = orderInfo.outTradeNo
        unFinishedOrderPreference.saveWechatOutTradeNo(orderInfo.outTradeNo)
        Logger.forest.debug("orderInfo is $orderInfo")
        val request = orderInfo.toPayRequest()
        Logger.forest.debug("pay result is \n appId: ${request.appId}, partnerId: ${request.partnerId}, prepayId: ${request.prepayId}, nonStr: ${request.nonceStr}, timestamp: ${request.timeStamp}, packageValue: ${request.packageValue}, sign: ${request.sign}")
        // The result of sendReq is not used; whether payment succeeded is learned through
        // getTradeStatus.
        api.sendReq(request)
    }

    private suspend fun updateUserDetail(): User {
        // Always forces a server refresh, then returns the value saveUser gives back.
        val userInfo = wechatService.get().getUserInfo(wechatUserId2, true).getDataIfNotNull().toUser()
        return userPreference.saveUser(userInfo)
    }
}
