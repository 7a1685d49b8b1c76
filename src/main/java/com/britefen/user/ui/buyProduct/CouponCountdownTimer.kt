/*
 * Shows a live coupon countdown on the subscription fragment and drops the coupon when time runs
 * out. With a 1 ms tick interval, each tick splits the remaining time into hours, minutes, seconds
 * and milliseconds and writes them into the coupon description views. onFinish clears the coupon
 * in the fragment's view model and hides the arrow and the description container.
 */
package com.britefen.user.ui.buyProduct

import android.os.CountDownTimer
import android.view.View
import java.util.concurrent.TimeUnit

class CouponCountdownTimer(
    val fragment: NewVIPSubscriptionFragment,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 1L) {
    override fun onTick(millisUntilFinished: Long) {
        val view = fragment.binding.couponDescriptionContainer
        // 计算剩余的小时、分钟、秒和毫秒
        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        val minutes =
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished - TimeUnit.HOURS.toMillis(hours))
        val seconds =
            TimeUnit.MILLISECONDS
                .toSeconds(millisUntilFinished - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes))
        val milliseconds =
            millisUntilFinished - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes) - TimeUnit.SECONDS.toMillis(
                seconds,
            )
        view.binding.hourText.text = view.context.getString(2131820769, hours)
        view.binding.minuteText.text = view.context.getString(2131820769, minutes)
        view.binding.secondText.text = view.context.getString(2131820769, seconds)
        view.binding.millisecondText.text = view.context.getString(2131820844, milliseconds)
    }

    override fun onFinish() {
        // Passing null removes the coupon, so the offer is no longer applied once the countdown
        // ends.
        fragment.buyViewModel.updateCouponForForeverProduct(null)
        fragment.binding.couponArrow.visibility = View.GONE
        fragment.binding.couponDescriptionContainer.visibility = View.GONE
    }
}
