/*
 * Scroll listener that stores its list's layout manager state in the shared map under a fixed key
 * after every scroll, so the adapter can restore it later. A missing layout manager stores null.
 */
package com.britefen.welderex.ui.main.adapter

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import logging.Logger

internal class RecordScrollState(
    private val states: MutableMap<String, Parcelable?>,
    private val key: String,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val state = recyclerView.layoutManager?.onSaveInstanceState()?.also {
            Logger.tag("HaircutListAdapter").debug("onScrolled save $key for value $it")
        }
        states[key] = state
    }
}
