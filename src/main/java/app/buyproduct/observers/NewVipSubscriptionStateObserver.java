/*
 * Switches the subscription screen between a purchasable layout and an already-bought layout,
 * depending on which VipPriceState subclass is emitted. Any other state falls through both checks
 * and leaves the views unchanged. Every view access reads fragment.binding again and throws
 * UninitializedPropertyAccessException if it is null, so the binding must exist before the
 * LiveData emits. The loaded branch also uses the buy view model's config to decide whether the
 * old price is shown, and it starts or stops the buy button animation through the fragment.
 */
package app.buyproduct.observers;

import android.animation.AnimatorSet;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.britefen.user.data.model.PriceCardType;
import com.britefen.user.databinding.FragmentNewVipSubscriptionBinding;
import com.britefen.user.ui.buyProduct.NewVIPSubscriptionFragment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class NewVipSubscriptionStateObserver implements Observer {
    /**
     * This fragment supplies the binding, the buy view model and the animation helpers used by
     * both branches.
     */
    public final NewVIPSubscriptionFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        NewVIPSubscriptionFragment newVIPSubscriptionFragment = this.fragment;
        VipPriceState vipPriceState = (VipPriceState) obj;
        Intrinsics.checkNotNullParameter(newVIPSubscriptionFragment, "this$0");
        // The loaded branch enables the buy button, hides the already-bought note, shows the price
        // container and fills in both prices.
        if (vipPriceState instanceof VipPriceState.PriceLoadedState) {
            // Starting at true matters for the Old card type, which never changes it and so always
            // shows the old price; the New card type overwrites it with priceLoadedState.visible.
            boolean z = true;
            FragmentNewVipSubscriptionBinding fragmentNewVipSubscriptionBinding = newVIPSubscriptionFragment.binding;
            if (fragmentNewVipSubscriptionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Enabling the button and setting alpha to 1.0 undo the disabled, 0.5-alpha look that
            // the bought branch sets, so a move from bought back to loaded restores the button.
            fragmentNewVipSubscriptionBinding.buyButton.setEnabled(true);
            FragmentNewVipSubscriptionBinding fragmentNewVipSubscriptionBinding2 = newVIPSubscriptionFragment.binding;
            if (fragmentNewVipSubscriptionBinding2 != null) {
                fragmentNewVipSubscriptionBinding2.buyButton.setAlpha(1.0f);
                FragmentNewVipSubscriptionBinding fragmentNewVipSubscriptionBinding3 = newVIPSubscriptionFragment.binding;
                if (fragmentNewVipSubscriptionBinding3 != null) {
                    TextView textView = fragmentNewVipSubscriptionBinding3.alreadyBuyDescription;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.alreadyBuyDescription");
                    // The value 8 is View.GONE, so the note is removed from the layout and takes
                    // no space.
                    textView.setVisibility(8);
                    FragmentNewVipSubscriptionBinding fragmentNewVipSubscriptionBinding4 = newVIPSubscriptionFragment.binding;
                    if (fragmentNewVipSubscriptionBinding4 != null) {
                        View view = fragmentNewVipSubscriptionBinding4.realPriceContainer;
                        Intrinsics.checkNotNullExpressionValue(view, "binding.realPriceContainer");
                        // The value 0 is View.VISIBLE.
                        view.setVisibility(0);
                        FragmentNewVipSubscriptionBinding fragmentNewVipSubscriptionBinding5 = newVIPSubscriptionFragment.binding;
                        if (fragmentNewVipSubscriptionBinding5 != null) {
                            TextView textView2 = fragmentNewVipSubscriptionBinding5.realPrice;
                            VipPriceState.PriceLoadedState priceLoadedState = (VipPriceState.PriceLoadedState) vipPriceState;
                            textView2.setText(priceLoadedState.price);
                            FragmentNewVipSubscriptionBinding fragmentNewVipSubscriptionBinding6 = newVIPSubscriptionFragment.binding;
                            if (fragmentNewVipSubscriptionBinding6 != null) {
                                // The old price text is set on every loaded update, including
                                // updates where the view ends up hidden below.
                                fragmentNewVipSubscriptionBinding6.oldPriceDescription.setText(priceLoadedState.oldPrice);
                                FragmentNewVipSubscriptionBinding fragmentNewVipSubscriptionBinding7 = newVIPSubscriptionFragment.binding;
                                if (fragmentNewVipSubscriptionBinding7 != null) {
                                    TextView textView3 = fragmentNewVipSubscriptionBinding7.oldPriceDescription;
                                    Intrinsics.checkNotNullExpressionValue(textView3, "binding.oldPriceDescription");
                                    // The card type is read through the buy view model's config
                                    // each time, so a config change takes effect at the next
                                    // emission.
                                    PriceCardType priceCardType = newVIPSubscriptionFragment.getBuyViewModel().getBuyConfig().getSubscriptionScreenType().getPriceCardType();
                                    // Example: New with visible false sets z to false, so the old
                                    // price is GONE; Old with visible false leaves z true, so the
                                    // old price is VISIBLE.
                                    switch (priceCardType) {
                                        case New:
                                            z = priceLoadedState.visible;
                                            break;
                                        case Old:
                                            break;
                                        default:
                                            // Any PayMethod-style enum value not covered here,
                                            // meaning any new PriceCardType constant, ends up in
                                            // this branch and throws NoWhenBranchMatchedException,
                                            // so adding a constant needs a case here.
                                            throw new NoWhenBranchMatchedException();
                                    }
                                    textView3.setVisibility(z ? 0 : 8);
                                    // With no set, or a set that is not running, animation starts
                                    // only when visible is true. A running set is stopped
                                    // only when visible is false.
                                    AnimatorSet animatorSet = newVIPSubscriptionFragment.getBuyButtonAnimator();
                                    // Example: a set that is already running receives another
                                    // loaded state with visible true, and it is neither started
                                    // nor stopped, so the animation is not restarted.
                                    if (animatorSet == null) {
                                        if (priceLoadedState.visible) {
                                            newVIPSubscriptionFragment.startBuyButtonAnimation();
                                        }
                                    } else if (!animatorSet.isRunning()) {
                                        if (priceLoadedState.visible) {
                                            newVIPSubscriptionFragment.startBuyButtonAnimation();
                                        }
                                    } else if (!priceLoadedState.visible) {
                                        // This is the only path in the loaded branch that stops
                                        // the animation.
                                        newVIPSubscriptionFragment.stopBuyButtonAnimation();
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (vipPriceState instanceof VipPriceState.AlreadyBoughtState) {
            FragmentNewVipSubscriptionBinding fragmentNewVipSubscriptionBinding8 = newVIPSubscriptionFragment.binding;
            if (fragmentNewVipSubscriptionBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View buyButton = fragmentNewVipSubscriptionBinding8.buyButton;
            // The button is disabled and drawn at half opacity on the next line, so it stays
            // visible but cannot be tapped.
            buyButton.setEnabled(false);
            FragmentNewVipSubscriptionBinding fragmentNewVipSubscriptionBinding9 = newVIPSubscriptionFragment.binding;
            if (fragmentNewVipSubscriptionBinding9 != null) {
                fragmentNewVipSubscriptionBinding9.buyButton.setAlpha(0.5f);
                FragmentNewVipSubscriptionBinding fragmentNewVipSubscriptionBinding10 = newVIPSubscriptionFragment.binding;
                if (fragmentNewVipSubscriptionBinding10 != null) {
                    TextView textView4 = fragmentNewVipSubscriptionBinding10.alreadyBuyDescription;
                    Intrinsics.checkNotNullExpressionValue(textView4, "binding.alreadyBuyDescription");
                    // The note is shown, and the price container is hidden a few lines later, so
                    // the two views never appear together after this branch.
                    textView4.setVisibility(0);
                    FragmentNewVipSubscriptionBinding fragmentNewVipSubscriptionBinding11 = newVIPSubscriptionFragment.binding;
                    if (fragmentNewVipSubscriptionBinding11 != null) {
                        View view2 = fragmentNewVipSubscriptionBinding11.realPriceContainer;
                        Intrinsics.checkNotNullExpressionValue(view2, "binding.realPriceContainer");
                        view2.setVisibility(8);
                        FragmentNewVipSubscriptionBinding fragmentNewVipSubscriptionBinding12 = newVIPSubscriptionFragment.binding;
                        if (fragmentNewVipSubscriptionBinding12 != null) {
                            fragmentNewVipSubscriptionBinding12.alreadyBuyDescription.setText(((VipPriceState.AlreadyBoughtState) vipPriceState).text);
                            // The animation is stopped on every bought update, whatever state the
                            // animator is currently in.
                            newVIPSubscriptionFragment.stopBuyButtonAnimation();
                            // Returning here skips the throwing statements that follow, which run
                            // only when one of the nested binding reads found null.
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * The fragment passed in here is used on every emission and is kept for the observer's
     * lifetime.
     */
    public NewVipSubscriptionStateObserver(NewVIPSubscriptionFragment fragment) {
        this.fragment = fragment;
    }
}
