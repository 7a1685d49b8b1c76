/*
 * Runs an Alipay purchase. It asks the server for an order, saves that order's trade number as
 * unfinished, and hands the order string to the Alipay SDK. It then polls the server for the trade
 * status and reports success, failure or uncertainty through the user event repository. Calls move
 * from pay to runPayFlow, then orderInfo, then getTradeStatus. Three mutable fields carry state
 * between calls: product feeds the buy event, payResponse lets clearOrderInfoCache close the
 * pending order, and tokenModel backs token. Every server call reads wechatUserId, so without a
 * logged-in user it throws NotLoginException.
 */
package com.britefen.user.data.repository

import android.content.Context
import android.content.pm.PackageManager
import com.alipay.sdk.app.PayTask
import com.britefen.user.data.UserEventRepository
import com.britefen.user.data.api.alipay.AlipayService
import com.britefen.user.data.model.AlipayOrderInfoResponse
import com.britefen.user.data.model.AlipayPayResponseWrapper
import com.britefen.user.data.model.AlipayPayResult
import com.britefen.user.data.model.AlipayTokenModel
import com.britefen.user.data.model.PayMethod
import com.britefen.user.data.model.PayResultEvent
import com.britefen.user.data.model.Product
import com.britefen.user.data.model.TradeStatus
import com.britefen.user.data.model.getDataIfNotNull
import com.britefen.user.data.prefs.NotLoginException
import com.britefen.user.data.prefs.UnFinishedOrderPreference
import com.britefen.user.data.prefs.UserPreference
import com.google.gson.Gson
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import device.getSerialId
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import logging.Logger
import payment.LoginStateHolder

@Singleton
class AlipayRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val alipayService: Lazy<AlipayService>,
    private val userPreference: UserPreference,
    private val userEventRepository: UserEventRepository,
    private val wechatRepository: WechatRepository,
    private val unFinishedOrderPreference: UnFinishedOrderPreference,
    private val payEventRepository: LoginStateHolder,
) : AlipayRepository {

    /**
     * Set by pay and never cleared, so a later successful getTradeStatus reports whichever product
     * was paid last.
     */
    private var product: Product? = null

    private suspend fun sendBuyEvent() {
        Logger.forest.error("sendBuyEvent, $product")
        product?.let {
            payEventRepository.sendBuyEvent(it, PayMethod.Alipay)
        }
    }

    /**
     * Reads wechatUserId first, so this throws NotLoginException before any request when no user
     * is stored.
     */
    override suspend fun authInfo() = alipayService.get().authInfo(wechatUserId).getDataIfNotNull()

    /**
     * Re-read from the preference on each access; a missing, empty or whitespace-only id such as "
     * " throws NotLoginException instead of returning.
     */
    private val wechatUserId: String
        get() {
            val user = userPreference.user
            val wechatUserId = user?.wechatUserId
            if (wechatUserId == null) {
                throw NotLoginException
            } else if (wechatUserId.isNullOrEmpty() || wechatUserId.isBlank()) {
                throw NotLoginException
            } else {
                return wechatUserId
            }
        }

    private suspend fun runPayFlow(
        payTask: PayTask,
        title: String,
        price: Double,
        scope: String,
        timeDes: String,
    ): Boolean {
        val orderInfo = orderInfo(
            title = title,
            price = price,
            scope = scope,
            timeDes = timeDes,
        )
        payResponse = orderInfo
        val outTradeNo = orderInfo.outTradeNo
        // Persisted before the SDK opens, so the trade number survives if the flow stops midway;
        // clearOrderInfoCache overwrites it with an empty string.
        unFinishedOrderPreference.saveAlipayOutTradeNo(outTradeNo)

        // 起支付宝并支付
        val playResult = payTask.payV2(orderInfo.orderInfo, true)
        // 构造支付结果
        val alipayPayResult = AlipayPayResult.create(playResult)
        // The trade number used for polling is taken from this parsed SDK response, not from
        // orderInfo.
        val alipayPayResult1 = gson.fromJson(alipayPayResult.result, AlipayPayResponseWrapper::class.java)
        Logger.forest.tag(tag)
        Logger.forest.info("alipayPayResult1 is $alipayPayResult1 ")
        // 判断是否成功
        if (!alipayPayResult.isSuccess()) {
            // payResponse still holds this order here, so passing null makes clearOrderInfoCache
            // close it on the server.
            clearOrderInfoCache(null)
            userEventRepository.sendPayResultEvent(PayResultEvent.Failed)
            Logger.forest.tag(tag)
            Logger.forest.error("pay failed , $alipayPayResult")
            return false
        }

        // 判断交易结果
        Logger.forest.tag(tag)
        Logger.forest.info("用户支付操作完成,  去服务器查询支付结果")
        val outTradeNo1 = alipayPayResult1.response.out_trade_no

        // Polls at most 10 times with a one-second wait after each pending answer, so roughly ten
        // seconds before giving up.
        val tradeSuccess = getTradeStatus(outTradeNo1, 10)

        if (!tradeSuccess) {
            Logger.forest.tag(tag)
            Logger.forest.warn("交易失败,或者是没有查询到交易状态")
            // The cache is not cleared on this path, so payResponse and the saved trade number
            // stay available for a later status check.
            userEventRepository.sendPayResultEvent(PayResultEvent.Uncertainty.Alipay(orderInfo.outTradeNo))
            return false
        }

        Logger.forest.tag(tag)
        Logger.forest.info("交易成功完成")
        // Refreshes the user info after a confirmed trade, before success is reported.
        wechatRepository.getUserInfo(refresh = true)
        clearOrderInfoCache(null)
        userEventRepository.sendPayResultEvent(PayResultEvent.Success)
        return true
    }

    /**
     * 清空订单缓存
     */
    override suspend fun clearOrderInfoCache(outTradeNo: String?) {
        // Always blanks the stored trade number. It closes the given outTradeNo if there is one,
        // otherwise payResponse's. With neither, no request is made; if closeOrder throws,
        // payResponse is kept.
        unFinishedOrderPreference.saveAlipayOutTradeNo("")
        (outTradeNo ?: payResponse?.outTradeNo)?.let { outTradeNo ->
            alipayService.get()
                .closeOrder(wechatUserId, outTradeNo)
            payResponse = null
        }
    }

    override suspend fun login(code: String): AlipayTokenModel? {
        val response = alipayService.get().login(code)
        // Keeps whatever getDataIfNotNull returns as the in-memory token model and also returns
        // it.
        tokenModel = response.getDataIfNotNull<AlipayTokenModel>()
        return tokenModel
    }
    override suspend fun logout() {
        tokenModel = null
    }

    override suspend fun orderInfo(
        title: String,
        price: Double,
        scope: String,
        timeDes: String
    ): AlipayOrderInfoResponse {
        Logger.forest.tag(tag)
        Logger.forest.debug("get order info start-----------------")
        // Uses the "install_channel" manifest meta-data. It becomes an empty string when the entry
        // is missing, is not a String, or the package lookup fails.
        val channel = try {
            val applicationInfo = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            applicationInfo.metaData?.get("install_channel") as? String ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
        // Takes only the first emission, with null treated as 0; a timestamp 36 hours old gives
        // inWholeDays = 1, and 0 yields 0 days.
        val firstInstallTime = userPreference.observeVipExpireTime().first() ?: 0L
        val daysFirstInstalled = if (firstInstallTime == 0L) {
            0L
        } else {
            (System.currentTimeMillis() - firstInstallTime).milliseconds.inWholeDays
        }
        Logger.forest.tag(tag)
        Logger.forest.debug("firstInstallTime $firstInstallTime")

        val timesOfUsed = userPreference.observeUserId().first() ?: 0L
        // The device serial id falls back to an empty string when unavailable.
        val processId = context.getSerialId() ?: ""
        Logger.forest.tag(tag)
        Logger.forest.debug("timesOfUsed $timesOfUsed")
        val orderInfoResponse = alipayService.get()
            .orderInfo(
                userId = wechatUserId,
                title = title,
                price = price,
                scope = scope,
                timeDes = timeDes,
                channel = channel,
                timesOfUsed = timesOfUsed,
                daysFirstInstalled = daysFirstInstalled,
                serialId = processId,
            )

        val data = orderInfoResponse.getDataIfNotNull<AlipayOrderInfoResponse>()
        Logger.forest.tag(tag)
        Logger.forest.debug("get order info end-----------------, response: $data")
        return data
    }

    override suspend fun pay(
        payTask: PayTask,
        product: Product
    ): Boolean {
        // Stored before the flow starts so sendBuyEvent can report this product once polling
        // confirms the trade.
        this.product = product
        return runPayFlow(
            payTask,
            title = product.title,
            price = product.priceWithCoupon,
            scope = product.scope,
            timeDes = product.timeType.des,
        )
    }

    /**
     * Written only inside this class: set by runPayFlow and reset after a successful closeOrder.
     */
    override var payResponse: AlipayOrderInfoResponse? = null
        private set

    override val token: String?
        get() = tokenModel?.accessToken

    /**
     * A status equal to Success.des or Finished.des sends the buy event and returns true, and
     * Closed.des returns false at once. Any other status counts one try and waits a second;
     * tryTimes 3 with a pending trade gives three queries and returns false. tryTimes 0 returns
     * false without querying.
     */
    override suspend fun getTradeStatus(outTradeNo: String, tryTimes: Int): Boolean {
        return coroutineScope {
            Logger.forest.error("getTradeStatus outTradeNo: $outTradeNo, tryTimes: $tryTimes")
            var tryTimesCount = 0
            // isActive stops the loop once the surrounding coroutine is cancelled.
            while (isActive && tryTimesCount < tryTimes) {
                val response = alipayService.get()
                    .queryTradeStatus(wechatUserId, outTradeNo)
                val tradeStatus = response.data
                when {
                    tradeStatus == TradeStatus.Success.des || tradeStatus == TradeStatus.Finished.des -> {
                        Logger.forest.error("交易成功")
                        sendBuyEvent()
                        return@coroutineScope true
                    }

                    tradeStatus == TradeStatus.Closed.des -> {
                        Logger.forest.error("交易关闭")
                        return@coroutineScope false
                    }

                    else -> {
                        tryTimesCount++
                        println("开始第 $tryTimesCount 次轮训")
                        delay(1000L)
                    }
                }
            }
            false
        }
    }

    private val tag = AlipayRepositoryImpl::class.java.simpleName

    private val gson by lazy {
        Gson()
    }


    /**
     * Held only in memory, so the token is lost when the process ends until login runs again.
     */
    private var tokenModel: AlipayTokenModel? = null
}
