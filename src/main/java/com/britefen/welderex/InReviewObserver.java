/*
 * Logs each in-review Boolean from the observed LiveData as plain text; String.valueOf turns a
 * null value into the word null.
 */
package com.britefen.welderex;

import androidx.lifecycle.Observer;

import logging.Logger;

public final class InReviewObserver implements Observer {
  public static final InReviewObserver instance = new InReviewObserver();

  @Override
  public final void onChanged(Object p0) {
    Boolean inReview = (Boolean) p0;
    Logger logger = Logger.INSTANCE;
    logger.tag("isInReView");
    logger.debug(String.valueOf(inReview));
  }
}
