package com.britefen.user.ui.buyProduct

import android.os.Looper
import android.view.View
import androidx.core.view.children
import com.britefen.user.R
import com.britefen.user.data.model.TimeType
import com.britefen.user.ui.widget.NewProductByTimeView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The VIP screen as the app opens it, on the purchase data layer of the app's remote-config defaults. */
@RunWith(RobolectricTestRunner::class)
class VipSubscriptionScreenTest {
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
        val products = runBlocking { fragment.buyViewModel.buyConfig.getProductList()!! }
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
