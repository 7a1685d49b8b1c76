package com.britefen.user.ui.buyProduct

import android.os.Looper
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import com.britefen.user.R
import com.britefen.user.data.model.TimeType
import com.britefen.user.ui.buyProduct.bargin.BargainDialog
import com.britefen.user.ui.widget.NewProductByTimeView
import com.britefen.user.ui.widget.ProductByTimeView
import com.britefen.welderex.start.clearAppSettings
import com.britefen.welderex.start.tap
import com.huawei.agconnect.remoteconfig.AGConnectConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The VIP screen as the app opens it, on the purchase data layer of the app's remote-config defaults. */
@RunWith(RobolectricTestRunner::class)
class VipSubscriptionScreenTest {
    @Before
    @After
    fun freshInstall() = clearAppSettings()

    private val screens = mutableListOf<ActivityController<VIPSubscriptionActivity>>()

    private fun openScreen(): NewVIPSubscriptionFragment {
        val activity = Robolectric.buildActivity(VIPSubscriptionActivity::class.java).setup().also(screens::add).get()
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
        val products = runBlocking { fragment.buyViewModel.buyConfig.getProductList()!! }
        val cards = await { fragment.cards().takeIf { it.size == products.size } }
        assertEquals(products.map { it.title }, cards.map { it.data.title })
    }

    @Test
    fun tappingAPriceCardShowsItsPriceAndTheCouponOnlyOnForever() {
        val fragment = openScreen()
        // The coupon's countdown ticks every millisecond and would keep the main looper from ever
        // going idle here; the prices do not depend on it, so it is stopped as soon as it starts.
        fragment.buyViewModel.couponLiveData.observe(fragment.viewLifecycleOwner) { fragment.countDownTimer?.cancel() }
        val cards = await { fragment.cards().takeIf { it.isNotEmpty() } }
        val forever = cards.first { it.data.timeType == TimeType.Forever }
        val year = cards.first { it.data.timeType == TimeType.Year }
        val realPrice = fragment.binding.realPrice

        // The forever card shows its price and the struck-through old one; a tap on a card chooses it.
        val root = forever.getChildAt(0)
        assertEquals("¥68", root.findViewById<TextView>(R.id.price).text.toString())
        val oldPrice = root.findViewById<TextView>(R.id.oldPrice).text as Spanned
        assertEquals("¥98", oldPrice.toString())
        assertEquals(1, oldPrice.getSpans(0, oldPrice.length, StrikethroughSpan::class.java).size)
        tap(year.getChildAt(0))
        val yearPrice = fragment.getString(R.string.now_price, "38元")
        await { realPrice.text.toString().takeIf { it == yearPrice } }
        assertEquals(View.GONE, fragment.binding.oldPriceDescription.visibility)

        tap(root)
        // 68 less the 10 of the new-user coupon that the first visit activated
        val foreverPrice = fragment.getString(R.string.now_price, "58元")
        await { realPrice.text.toString().takeIf { it == foreverPrice } }
        assertEquals(View.VISIBLE, fragment.binding.oldPriceDescription.visibility)
    }

    /** With the remote config's old price cards, the coupon's update reaches the Forever card, which a tap then chooses. */
    @Test
    fun oldPriceCardsTakeTheCouponToo() {
        // The app's remote config reads its defaults on the first screen; the setting applies from the next.
        openScreen()
        screens[0].pause().stop().destroy()
        AGConnectConfig.getInstance().applyDefault(mapOf("subscriptionScreenConfigKey" to """{"priceCardType":0,"animatedBuyButton":true,"showDescriptionCards":true}"""))
        val fragment = openScreen()
        fragment.buyViewModel.couponLiveData.observe(fragment.viewLifecycleOwner) { fragment.countDownTimer?.cancel() }
        val forever = await {
            fragment.binding.productList.children.filterIsInstance<ProductByTimeView>().firstOrNull { it.data.timeType == TimeType.Forever }
        }
        tap(forever.getChildAt(0))
        val foreverPrice = fragment.getString(R.string.now_price, "58元")
        await { fragment.binding.realPrice.text.toString().takeIf { it == foreverPrice } }
    }

    /** Leaving: the first visit just closes; from the config's second visit on, the bargain offers the forever product for less. */
    @Test
    fun leavingFromTheSecondVisitOffersTheBargain() {
        val first = openScreen()
        await { first.buyViewModel.vipStatusLiveData.value?.takeIf { it == 1 } }
        first.requireActivity().onBackPressedDispatcher.onBackPressed()
        await { first.requireActivity().isFinishing.takeIf { it } }
        screens[0].pause().stop().destroy()

        val fragment = openScreen()
        val config = fragment.buyViewModel.subscriptionConfig.bargain
        await { fragment.buyViewModel.vipStatusLiveData.value?.takeIf { it == config.enterTimes } }
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        val dialog = await { (fragment.childFragmentManager.findFragmentByTag("BargainDialog") as BargainDialog?)?.takeIf { it.view != null } }
        val text = { id: Int -> dialog.requireView().findViewById<TextView>(id).text.toString() }
        // 68 for ever less the bargain's 5
        await { text(R.id.tvCouponDescription).takeIf { it == "立减5元，到手63元" } }
        assertEquals("再减5元", text(R.id.title))
        assertTrue(!fragment.requireActivity().isFinishing)
    }
}
