/*
 * Sends app analytics through the Huawei HiAnalytics SDK. initialize must run first: it creates
 * the instance, sets its report policies and stores it. Until then every event and profile update
 * is dropped, because each path goes through the nullable analyticsInstance. Plain events carry an
 * empty Bundle, while purchase, haircut and portrait events fill a fresh Bundle through
 * trackEventWithParams.
 */
package com.britefen.welderex.analyse

import android.content.Context
import android.os.Bundle
import com.britefen.welderex.data.HairCut
import com.britefen.welderex.ui.main.widget.Gender
import com.britefen.user.data.model.Currency
import com.britefen.user.data.model.Product
import com.britefen.user.datastore.User
import com.huawei.hms.analytics.HiAnalytics
import com.huawei.hms.analytics.HiAnalyticsInstance
import com.huawei.hms.analytics.type.ReportPolicy
import logging.Logger
import account.isVip
import java.text.DateFormat
import java.util.Date
import java.util.HashSet

class HuaweiAnalyse(private val context: Context) : Analyse {

    private var analyticsInstance: HiAnalyticsInstance? = null

    override fun trackSplashAdClick() {
        trackEvent("splashAdClick")
        // The escaped dollar sign is literal, so this second event name begins with a dollar sign.
        trackEvent("\$AdClick")
    }

    override fun setUserProperties(user: User) {
        analyticsInstance?.let { instance ->
            instance.setUserId(user.wechatUserId)
            val sex = user.sex
            // A non-numeric sex value skips the property; 1 and 2 map to fixed labels, and any
            // other number is sent as an empty string.
            sex.toIntOrNull()?.let {
                val value = when (it) {
                    1 -> "男"
                    2 -> "女"
                    else -> ""
                }
                instance.setUserProfile("sex", value)
            }
            instance.setUserProfile("nickname", user.nickName)
            val isVip = user.isVip().toString()
            instance.setUserProfile("isVip", isVip)
            // -1 marks a membership that never expires and is sent as a fixed label; any other
            // value is taken as epoch milliseconds and formatted in the default locale and time
            // zone.
            val expirationTime = if (user.expirationTime == -1L) {
                "永不过期"
            } else {
                val dateFormatter = DateFormat.getDateTimeInstance()
                dateFormatter.format(Date(user.expirationTime))
            }
            instance.setUserProfile("expirationTime", expirationTime)
        }
    }

    override fun initialize() {
        val instance = HiAnalytics.getInstance(context)
        val policy = ReportPolicy.ON_MOVE_BACKGROUND_POLICY
        // Reports both when the app goes to the background and on a schedule, with the scheduled
        // threshold set to 1800.
        val policy2 = ReportPolicy.ON_SCHEDULED_TIME_POLICY.apply {
            setThreshold(1800)
        }
        instance.setReportPolicies(HashSet<ReportPolicy>().apply {
            add(policy2)
            add(policy)
        })
        analyticsInstance = instance
    }

    override fun trackEvent(name: String) {
        analyticsInstance?.onEvent(name, Bundle())
    }

    override fun sendPurchaseCompleteEvent(
        product: Product,
        payType: String
    ) {
        trackEventWithParams("\$CompletePurchase") {
            // ProductId joins a prefix, title, scope and timeType with underscores, e.g. title
            // Gold, scope 1 and timeType Year give com.britefen.welderex_Gold_1_Year.
            it.putString(
                "\$ProductId",
                "com.britefen.welderex_" + product.title + "_" + product.scope
                        + "_" + product.timeType
            )
            it.putString("\$ProductName", "发型app-VIP-" + product.title)
            it.putLong("\$Quantity", 1)
            // Because this when is used as an expression it must cover every Currency, so a new
            // currency fails to compile until it is mapped here.
            val currencyString = when (product.currency) {
                Currency.RMB -> "CNY"
                Currency.Dollar -> "USD"
            }
            it.putString("\$CurrName", currencyString)
            it.putDouble("\$Revenue", product.priceWithCoupon)
            // Voucher joins the coupon price, currency description and coupon description with
            // underscores, or is empty when there is no coupon; an unmatched currency shows as
            // null.
            val couponString = product.coupon?.run {
                "${this.price}_${
                    Currency.get(this.currency)?.des
                }_${this.description}"
            } ?: ""
            it.putString("\$Voucher", couponString)
            it.putString("\$PayType", payType)
            it.putString("\$Category", product.timeType.name)
        }
    }

    override fun clickToRateButton() {
        trackEvent("clickToRateButton")
    }

    override fun trackEventWithParams(name: String, block: (Bundle) -> Unit) {
        analyticsInstance?.let { instance ->
            val bundle = Bundle()
            block(bundle)
            instance.onEvent(name, bundle)
        }
    }

    override fun recordHaircut(cut: HairCut) {
        // The category is the localized label, so the value sent varies with the device language.
        Logger.info("record haircut, isFemale ${cut.isFemale}, isFree: ${cut.isFree}, category: ${context.getString(cut.hairLengthStyle.labelRes)}")
        trackEventWithParams("saveHaircut") {
            it.putString("isFemale", cut.isFemale.toString())
            it.putString("isFree", cut.isFree.toString())
            it.putString("category", context.getString(cut.hairLengthStyle.labelRes))
        }
    }

    override fun saveUserPortrait(gender: Gender, age: Int) {
        Logger.info("save user portrait: gender: $gender, age: $age")
        trackEventWithParams("userPortrait") {
            it.putString("age", age.toString())
            it.putString("gender", gender.toString())
        }
    }
}
