/*
 * Reaches the coupon widget through the fragment's public binding and then that widget's own
 * binding. It writes the configured description text and one visibility value shared by the hour,
 * minute, second and millisecond texts.
 */
package hairobservers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.britefen.user.data.model.CouponConfig;
import com.britefen.user.databinding.WidgetCouponCountownLayoutBinding;
import com.britefen.user.ui.buyProduct.NewVIPSubscriptionFragment;

/**
 * New subscription screen: the coupon configuration gives the coupon hint its description and
 * decides whether the hint shows the countdown.
 */
public final class HairSelectionObserver implements Observer<CouponConfig> {
    public final NewVIPSubscriptionFragment fragment;

    public HairSelectionObserver(NewVIPSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(CouponConfig couponConfig) {
        WidgetCouponCountownLayoutBinding binding = fragment.binding.couponDescriptionContainer.getBinding();
        binding.descriptionText.setText(couponConfig.getDescription());
        // GONE rather than INVISIBLE, so when showCountDownTimer is false the four time texts take
        // no space in the layout.
        int timeVisibility = couponConfig.getShowCountDownTimer() ? View.VISIBLE : View.GONE;
        binding.hourText.setVisibility(timeVisibility);
        binding.minuteText.setVisibility(timeVisibility);
        binding.secondText.setVisibility(timeVisibility);
        binding.millisecondText.setVisibility(timeVisibility);
    }
}
