/*
 * LiveData observer that passes each ValueHolder's value to the callback once, setting its flag so
 * a later delivery of the same holder is skipped.
 */
package com.britefen.ad.ui

import androidx.lifecycle.Observer
import app.util2.ValueHolder

class EventObserver<T>(val callback: (T) -> Unit) : Observer<ValueHolder<T>> {

    override fun onChanged(t: ValueHolder<T>) {
        if (!t.flag) {
            t.flag = true
            callback(t.value)
        }
    }
}
