/*
 * Holds the main screen's selected bottom-bar tab, which starts at Hair, and derives a title
 * string from it.
 */
package com.britefen.welderex.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.ui.observers.TabTitleFunction
import com.solveno.common.utils.ResourceHandler
import com.britefen.welderex.ui.main.widget.BottomBarTab
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MainFragmentViewModel @Inject constructor(
    val resourceHandler: ResourceHandler
) : ViewModel() {
    val selectedTab = MutableLiveData(BottomBarTab.Hair)
    val selectedTabSource: LiveData<BottomBarTab> = selectedTab
    /**
     * Recomputed through TabTitleFunction on every selectedTab change, but only while tabTitle has
     * an active observer.
     */
    val tabTitle: LiveData<String> = selectedTabSource.map(TabTitleFunction(this))
}
