/*
 * Wraps a callback so that each ValueHolder passed to it triggers the callback at most once, using
 * the holder's flag to mark it consumed.
 */
package com.solveno.common.utils

import androidx.lifecycle.Observer
import app.util2.ValueHolder

class EventObserver<T>(val callback: (T) -> Unit) : Observer<ValueHolder<T>> {
    override fun onChanged(value: ValueHolder<T>) {
        if (value != null) {
            // Each value is delivered only once
            val content = if (value.flag) {
                null
            } else {
                value.flag = true
                value.value
            }
            // A holder whose value is null is still marked consumed but never reaches the
            // callback.
            if (content != null) {
                callback(content)
            }
        }
    }
}
