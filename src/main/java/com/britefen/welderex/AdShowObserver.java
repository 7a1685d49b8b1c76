package com.britefen.welderex;

import androidx.lifecycle.Observer;

public final class AdShowObserver implements Observer {
  public static final AdShowObserver instance = new AdShowObserver();

  @Override
  public final void onChanged(Object p0) {
    // A null value is logged as "null" by string concatenation.
    Boolean showAd = (Boolean) p0;
    a7.a_2.a_3 logger = a7.a_2.a;
    logger.i("isShowAdLiveData");
    logger.a("isShowAd " + showAd);
  }
}
