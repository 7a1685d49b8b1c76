/*
 * Reacts to each user record. A non-empty WeChat user id is passed to the ad SDK initializer, then
 * VIP status and expiry are logged at error level, with the expiry as a formatted date-time.
 */
package com.britefen.welderex;

import androidx.lifecycle.Observer;

import logging.Logger;

import com.britefen.ad.AdSDKInitializer;
import com.britefen.user.datastore.User;

import dagger.Lazy;

import java.text.DateFormat;

import account.UserAccountKt;

public final class UserInfoObserver implements Observer {
  public final MainActivity activity;

  public UserInfoObserver(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object p0) {
    MainActivity activity = this.activity;
    User user = (User) p0;
    String wechatUserId = user.getWechatUserId();
    // An empty id leaves the ad SDK user id as it was.
    if (wechatUserId.length() > 0) {
      Lazy<AdSDKInitializer> adSDKInitializer = activity.adSDKInitializer;
      if (adSDKInitializer == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adSDKInitializer");
        throw null;
      }
      // dagger.Lazy creates the initializer on the first get() and returns that same instance
      // afterwards.
      AdSDKInitializer initializer = adSDKInitializer.get();
      String userId = user.getWechatUserId();
      initializer.setUserId(userId);
    }
    Logger logger = Logger.INSTANCE;
    logger.tag("userInfo");
    // The expiration value is treated as epoch milliseconds and formatted in the default locale
    // and time zone.
    logger.e("user isVip " + UserAccountKt.isVip(user) + ", expireDate: "
        + DateFormat.getDateTimeInstance().format(Long.valueOf(user.getExpirationTime())));
  }
}
