package com.britefen.welderex;

import androidx.lifecycle.Observer;

import proto.WatchVideo;

public final class EventObserver2 implements Observer {
    /**
     * Holds no state, so one shared instance can observe any number of sources.
     */
    public static final EventObserver2 INSTANCE = new EventObserver2();

    // The emitted event is only cast, not handled
    @Override public final void onChanged(Object t) {
        // Any value other than a WatchVideo throws ClassCastException.
        WatchVideo event = (WatchVideo) t;
    }
}
