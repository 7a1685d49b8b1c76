package com.britefen.ad.ui

import androidx.lifecycle.Observer
import common.Event

class EventObserver<T>(val callback: (T) -> Unit) : Observer<Event> {

    override fun onChanged(t: Event?) {
        // Marks each event handled on first delivery, so redelivered events are skipped.
        if (t != null && !t.handled) {
            t.handled = true
        }
    }
}
