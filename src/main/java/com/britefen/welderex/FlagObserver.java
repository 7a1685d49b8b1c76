package com.britefen.welderex;

import androidx.lifecycle.Observer;

public final class FlagObserver implements Observer {
    /**
     * Holds no state, so one shared instance can observe any number of sources.
     */
    public static final FlagObserver INSTANCE = new FlagObserver();

    // The emitted flag is only cast, not handled
    @Override public final void onChanged(Object t) {
        // A non-Boolean value throws ClassCastException.
        Boolean flag = (Boolean) t;
    }
}
