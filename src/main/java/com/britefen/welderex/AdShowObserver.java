/*
 * Logs each Boolean from the observed ad-visibility LiveData, prefixed with isShowAd, through one
 * shared instance that holds no state.
 */
package com.britefen.welderex;

import androidx.lifecycle.Observer;

import logging.Logger;

public final class AdShowObserver implements Observer {
  public static final AdShowObserver instance = new AdShowObserver();

  @Override
  public final void onChanged(Object p0) {
    Boolean showAd = (Boolean) p0;
    Logger logger = Logger.INSTANCE;
    logger.tag("isShowAdLiveData");
    logger.debug("isShowAd " + showAd);
  }
}
