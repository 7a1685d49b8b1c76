/*
 * Singleton observer that writes each emitted count to the debug log under the "enterTimes" tag.
 * For example, a count of 3 is logged as "time is 3", and a null emission is logged as "time is
 * null".
 */
package app.buyproduct.observers;

import androidx.lifecycle.Observer;

import com.britefen.user.ui.buyProduct.NewVIPSubscriptionFragment;

import logging.Logger;

public final class EnterTimesLogObserver implements Observer {
    /**
     * Holds no per-instance state, so this one shared instance can be registered wherever it is
     * needed.
     */
    public static final EnterTimesLogObserver INSTANCE = new EnterTimesLogObserver();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Integer num = (Integer) obj;
        Logger.LogForest logForest = Logger.forest;
        logForest.tag("enterTimes");
        logForest.debug("time is " + num);
    }
}
