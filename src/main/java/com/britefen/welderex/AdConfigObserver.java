package com.britefen.welderex;

import androidx.lifecycle.Observer;

import com.britefen.welderex.analyse.AdConfig;

public final class AdConfigObserver implements Observer {
  public static final AdConfigObserver instance = new AdConfigObserver();

  @Override
  public final void onChanged(Object p0) {
    // A null config is logged as "null" by string concatenation.
    AdConfig config = (AdConfig) p0;
    a7.a_2.a_3 logger = a7.a_2.a;
    logger.i("adConfig");
    logger.a("adConfig, " + config);
  }
}
