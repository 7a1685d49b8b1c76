/*
 * Logs each AdConfig value passed to this LiveData observer under the adConfig tag, through one
 * shared instance that holds no state.
 */
package com.britefen.welderex;

import androidx.lifecycle.Observer;

import logging.Logger;

import com.britefen.welderex.analyse.AdConfig;

public final class AdConfigObserver implements Observer {
  public static final AdConfigObserver instance = new AdConfigObserver();

  @Override
  public final void onChanged(Object p0) {
    // The cast throws ClassCastException if the observed data is not an AdConfig.
    AdConfig config = (AdConfig) p0;
    Logger logger = Logger.INSTANCE;
    logger.tag("adConfig");
    logger.debug("adConfig, " + config);
  }
}
