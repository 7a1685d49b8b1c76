/*
 * Reacts to LiveData changes for one of two fragments, chosen by the type given at construction.
 * With type 0 it takes a Pair of a User and a Boolean for a SettingFragment, builds the settings
 * screen as card sections separated by 8 dp blanks, and posts that list to the fragment's
 * SettingViewModel.mutableItems. With any other type it takes a User for a VIPSubscriptionFragment
 * and hands it to that fragment's BuyViewModel. Each branch casts the fragment, so it must match
 * the type.
 */
package app.ui.observer;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solveno.common.utils.ResourceHandler;
import com.britefen.welderex.R;
import com.britefen.welderex.ui.setting.SettingFragment;
import com.britefen.welderex.ui.setting.SettingViewModel;
import com.britefen.welderex.ui.setting.adapter.AppSettingSectionType;
import com.britefen.welderex.ui.setting.adapter.ArrowItem;
import com.britefen.welderex.ui.setting.adapter.BlankItem;
import com.britefen.welderex.ui.setting.adapter.CardListSectionItem;
import com.britefen.user.datastore.User;
import com.britefen.user.ui.buyProduct.BuyViewModel;
import com.britefen.user.ui.buyProduct.VIPSubscriptionFragment;

import h5.h_2;

import logging.Logger;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.p_2;

import ui.adapter.AdapterItem;

import ui.DensityUtils;

public final class FragmentDataObserver implements Observer {
    /**
     * Cast to SettingFragment or VIPSubscriptionFragment by type; a mismatch throws
     * ClassCastException on the first change.
     */
    public final Fragment fragment;
    /**
     * 0 picks the settings branch; every other value picks the subscription branch.
     */
    public final int type;

    @Override
    public final void onChanged(Object obj) {
        int observerType = this.type;
        Fragment owner = this.fragment;
        switch (observerType) {
            case 0:
                SettingFragment settingFragment = (SettingFragment) owner;
                Pair pair = (Pair) obj;
                int defaultPosition = SettingFragment.defaultPosition;
                h_2.f(settingFragment, "");
                User user = (User) pair.a;
                // The flag is the inverse of the pair's second Boolean and gates both the praise
                // item and the Login section below; a null second value throws
                // NullPointerException on unboxing.
                boolean reviewPassed = !((Boolean) pair.b).booleanValue();
                Logger.forest.log("user is " + user.getId() + ", " + user.getNickName() + ", " + user.getSex() + ", isInReview: " + reviewPassed);
                SettingViewModel settingViewModel = (SettingViewModel) settingFragment.settingViewModelLazy.getValue();
                Objects.requireNonNull(settingViewModel);
                ArrayList<AdapterItem> arrayList = new ArrayList<>();
                // Ids above 0 get a header with the nickname formatted into
                // R.string.incentive_tips_sent plus the head image URL; an id of 0 or below gets
                // the two login hint strings instead.
                if (user.getId() > 0) {
                    ResourceHandler resourceHandler = settingViewModel.resourceHandler;
                    Object[] objArr = new Object[1];
                    String nickName = user.getNickName();
                    h_2.e(nickName, "user.nickName");
                    objArr[0] = nickName;
                    ArrowItem.ImageTitleImage imageTitleImage = new ArrowItem.ImageTitleImage(resourceHandler.getFormattedString(R.string.incentive_tips_sent, objArr), user.getHeadimgurl());
                    arrayList.add(imageTitleImage);
                } else {
                    ArrowItem.ImageTitle imageTitle = new ArrowItem.ImageTitle(settingViewModel.resourceHandler.getString(R.string.hint_login_account), settingViewModel.resourceHandler.getString(R.string.mine_login_tip));
                    arrayList.add(imageTitle);
                }
                // This Login section is built on every change but only added to the final list
                // when the flag is true.
                AppSettingSectionType appSettingSectionType = AppSettingSectionType.Login;
                CardListSectionItem cardListSectionItem = new CardListSectionItem(arrayList, appSettingSectionType);
                ArrayList<AdapterItem> arrayList2 = new ArrayList<>();
                // With the flag true the praise entry comes first, so the Common section holds
                // three items, otherwise two.
                if (reviewPassed) {
                    ArrowItem.ImageTitle imageTitle2 = new ArrowItem.ImageTitle(R.drawable.mine_icon_menu_praise_btn, settingViewModel.resourceHandler.getString(R.string.mine_praise));
                    arrayList2.add(imageTitle2);
                }
                ArrowItem.ImageTitle imageTitle3 = new ArrowItem.ImageTitle(R.drawable.private_policy, settingViewModel.resourceHandler.getString(R.string.mine_privacy_policy));
                arrayList2.add(imageTitle3);
                ArrowItem.ImageTitle imageTitle4 = new ArrowItem.ImageTitle(R.drawable.service_policy, settingViewModel.resourceHandler.getString(R.string.mine_user_service_policy));
                arrayList2.add(imageTitle4);
                AppSettingSectionType appSettingSectionType2 = AppSettingSectionType.Common;
                CardListSectionItem cardListSectionItem2 = new CardListSectionItem(arrayList2, appSettingSectionType2);
                ArrayList<AdapterItem> arrayList3 = new ArrayList<>();
                ArrowItem.ImageTitle imageTitle5 = new ArrowItem.ImageTitle(R.drawable.mine_icon_notice_btn, settingViewModel.resourceHandler.getString(R.string.mine_notice_center));
                arrayList3.add(imageTitle5);
                ArrowItem.ImageTitle imageTitle6 = new ArrowItem.ImageTitle(R.drawable.vip_icon, settingViewModel.resourceHandler.getString(R.string.mine_vip));
                arrayList3.add(imageTitle6);
                AppSettingSectionType appSettingSectionType3 = AppSettingSectionType.Tips;
                CardListSectionItem cardListSectionItem3 = new CardListSectionItem(arrayList3, appSettingSectionType3);
                // Section order is fixed: Login and a blank if flagged, then Common, a blank,
                // Tips, a blank and Contact. With the flag false the list has 5 entries; with it
                // true, 7.
                MutableLiveData mutableItems = settingViewModel.mutableItems;
                ArrayList arrayList4 = new ArrayList();
                if (reviewPassed) {
                    arrayList4.add(cardListSectionItem);
                    // The dpToPx result is cast to int, so any fraction of a pixel is truncated.
                    BlankItem blankItem = new BlankItem((int) DensityUtils.dpToPx(8));
                    arrayList4.add(blankItem);
                }
                arrayList4.add(cardListSectionItem2);
                BlankItem blankItem2 = new BlankItem((int) DensityUtils.dpToPx(8));
                arrayList4.add(blankItem2);
                arrayList4.add(cardListSectionItem3);
                BlankItem blankItem3 = new BlankItem((int) DensityUtils.dpToPx(8));
                arrayList4.add(blankItem3);
                ArrowItem.ImageTitle imageTitle7 = new ArrowItem.ImageTitle(R.drawable.mine_icon_contact_btn, settingViewModel.resourceHandler.getString(R.string.mine_contact));
                CardListSectionItem cardListSectionItem4 = new CardListSectionItem(p_2.f(new AdapterItem[]{imageTitle7}), AppSettingSectionType.Contact);
                arrayList4.add(cardListSectionItem4);
                // postValue can be called off the main thread; LiveData delivers on the main
                // thread, and if several posts arrive before dispatch only the last one reaches
                // observers.
                mutableItems.postValue(arrayList4);
                return;
            default:
                VIPSubscriptionFragment vipSubscriptionFragment = (VIPSubscriptionFragment) owner;
                // This branch receives the User itself rather than a Pair and does nothing but
                // forward it to BuyViewModel.onUserModelChanged.
                User changedUser = (User) obj;
                int vipDefaultPosition = VIPSubscriptionFragment.defaultPosition;
                h_2.f(vipSubscriptionFragment, "");
                BuyViewModel buyViewModel = vipSubscriptionFragment.getBuyViewModel();
                h_2.e(changedUser, "");
                buyViewModel.onUserModelChanged(changedUser);
                return;
        }
    }

    /**
     * No null check is made here; the fragment is only cast when onChanged runs.
     */
    public FragmentDataObserver(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
