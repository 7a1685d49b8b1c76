package com.britefen.welderex;

import androidx.lifecycle.Observer;

/**
 * Only logs each change. The single stateless instance can observe any number of sources.
 */
public final class InReviewObserver implements Observer {
  public static final InReviewObserver instance = new InReviewObserver();

  @Override
  public final void onChanged(Object p0) {
    // String.valueOf on a null Boolean logs "null" rather than throwing.
    Boolean inReview = (Boolean) p0;
    a7.a_2.a_3 logger = a7.a_2.a;
    logger.i("isInReView");
    logger.a(String.valueOf(inReview));
  }
}
