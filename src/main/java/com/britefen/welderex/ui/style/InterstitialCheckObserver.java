/*
 * One LiveData observer class serves two fragments, with type choosing the branch. Type 0 takes
 * ChangeHairStyleFragment's haircut-switch count and decides whether to request an interstitial
 * ad. Any other value sets BargainDialog's secondary text from an emitted String. The ad branch
 * combines an entry check, run once per view model and decided by a random draw against the
 * configured probability, with a count rule that resets the count after it fires.
 */
package com.britefen.welderex.ui.style;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.britefen.welderex.MainViewModel;
import com.britefen.welderex.analyse.InterstitialAdConfig;
import com.britefen.user.databinding.DialogFragmentBargainBinding;
import com.britefen.user.ui.buyProduct.bargin.BargainDialog;

import logging.a_2;

import kotlin.jvm.internal.Intrinsics;

import n5.f_2;

public final class InterstitialCheckObserver implements Observer {
    public final Fragment fragment;
    public final int type;

    public InterstitialCheckObserver(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                ChangeHairStyleFragment changeHairStyleFragment = (ChangeHairStyleFragment) this.fragment;
                Long l = (Long) obj;
                int i = ChangeHairStyleFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(changeHairStyleFragment, "this$0");
                InterstitialAdConfig interstitial = changeHairStyleFragment.getMainViewModel().currentAdConfig().getInterstitial();
                a_2.a_3 logger = a_2.a;
                logger.i("ATInterstitialListener");
                // This message tests the count for equality with changeHaircutTimes and reports
                // false for a null count; the decision further down uses a modulo test instead.
                logger.a("isShowAd " + changeHairStyleFragment.getMainViewModel().isAdEnabled() + ", currentTimes: " + l + ", haircutChangedTimes: " + interstitial.getChangeHaircutTimes() + ", result is " + (l != null && l.longValue() == interstitial.getChangeHaircutTimes()));
                // The entry check runs only if the step-one guide flag is TRUE; FALSE or null is
                // treated as a first entry and gives no entry ad.
                boolean showAd = Intrinsics.areEqual(changeHairStyleFragment.getMainViewModel().hasShowHairEditStepOneLiveData.getValue(), Boolean.TRUE);
                if (!showAd) {
                    logger.i("ATInterstitialListener");
                    logger.e("first enter , not show ad");
                } else if (changeHairStyleFragment.getHairStyleViewModel().hasShowInterstitialAdWhenEnter) {
                    logger.i("ATInterstitialListener");
                    logger.e("checkAndShowAd: hasShowInterstitialAdWhenEnter");
                    showAd = false;
                } else {
                    logger.i("ATInterstitialListener");
                    logger.e("checkAndShowAd: hasShowInterstitialAdWhenEnter = false , set to true");
                    // The flag is set before the draw, so a losing draw still uses up the entry
                    // chance for this view model.
                    changeHairStyleFragment.getHairStyleViewModel().hasShowInterstitialAdWhenEnter = true;
                    double random = Math.random();
                    InterstitialAdConfig interstitial2 = changeHairStyleFragment.getMainViewModel().currentAdConfig().getInterstitial();
                    // Math.random() lies in [0, 1): with probability 0.3, a draw of 0.25 allows
                    // the ad and a draw of 0.5 does not, and ads must also be enabled.
                    boolean z = random < interstitial2.getProbability();
                    logger.i("ATInterstitialListener");
                    logger.e("checkAndShowAd random: " + random + ", probability: " + interstitial2.getProbability() + ", isShowAd: " + z + ", userIsShow: " + changeHairStyleFragment.getMainViewModel().isAdEnabled());
                    if (changeHairStyleFragment.getMainViewModel().isAdEnabled() && z) {
                        showAd = true;
                    } else {
                        logger.i("ATInterstitialListener");
                        logger.e("checkAndShowAd: not show ad");
                        showAd = false;
                    }
                }
                // A passed entry check sends the delayed event. Otherwise the ad fires when ads
                // are enabled and the count is a multiple of changeHaircutTimes: with 5, counts 5
                // and 10 qualify and 7 does not. In that case a count reset through
                // resetSwitchHaircutTimes is started before the event is sent.
                if (showAd) {
                    MainViewModel.showInterstitialAdEventDelayed(changeHairStyleFragment.getMainViewModel());
                } else if (changeHairStyleFragment.getMainViewModel().isAdEnabled() && l.longValue() % interstitial.getChangeHaircutTimes() == 0) {
                    ChangeHairStyleViewModel hairStyleViewModel = changeHairStyleFragment.getHairStyleViewModel();
                    hairStyleViewModel.getClass();
                    f_2.b(ViewModelKt.getViewModelScope(hairStyleViewModel), null, null, new ChangeHairStyleViewModel$resetSwitchHaircutTimes$1(hairStyleViewModel, null), 3);
                    changeHairStyleFragment.getMainViewModel().showInterstitialAdEvent();
                }
                return;
            default:
                BargainDialog bargainDialog = (BargainDialog) this.fragment;
                String str = (String) obj;
                BargainDialog.Companion companion = BargainDialog.Companion;
                Intrinsics.checkNotNullParameter(bargainDialog, "this$0");
                DialogFragmentBargainBinding dialogFragmentBargainBinding = bargainDialog.binding;
                // A null binding throws UninitializedPropertyAccessException instead of setting
                // the text.
                if (dialogFragmentBargainBinding != null) {
                    dialogFragmentBargainBinding.secondaryText.setText(str);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
