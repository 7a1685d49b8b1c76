/*
 * Handles a sign-in event delivered as a pair whose first element is the user. On the first event
 * for a view model, it starts the login-pay manager's user-info refresh. It then reports the user
 * profile through the activity's view model and records a "wechat" profile sign-in with Umeng
 * analytics.
 */
package com.britefen.welderex;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.britefen.user.datastore.User;
import com.umeng.analytics.MobclickAgent;

import kotlin.Pair;


public final class ProfileSignInObserver implements Observer {
    public final MainViewModel viewModel;
    public final MainActivity activity;

    public ProfileSignInObserver(MainViewModel viewModel, MainActivity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override public final void onChanged(Object t) {
        MainViewModel viewModel = this.viewModel;
        MainActivity activity = this.activity;
        Pair pair = (Pair) t;
        User user = (User) pair.getFirst();
        String second = (String) pair.getSecond();
        // Refresh the user info only once per view model
        if (!viewModel.getHasUpdatedUserInfo()) {
            viewModel.setHasUpdatedUserInfo(true);
            viewModel.getLoginPayManager().updateUserInfoOnceADay();
        }
        // The profile report goes through the activity's view model, not the viewModel field used
        // above.
        MainViewModel model = activity.getViewModel();
        User profileUser = (User) pair.getFirst();
        model.onReportUserProfile(profileUser);
        // If the pair's first element is null, this call throws a NullPointerException.
        MobclickAgent.onProfileSignIn("wechat", user.getWechatUserId());
    }
}
