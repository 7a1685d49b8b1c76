/*
 * Holds subscription-screen state shared with its activity: the current user as LiveData, a
 * one-time VIP snapshot, and the layout rect and scroll progress that the activity publishes and
 * its observers read.
 */
package com.britefen.user.ui.buyProduct

import android.graphics.Rect
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.britefen.user.data.UserEventRepository
import com.britefen.user.data.model.BuyConfig
import com.britefen.user.data.prefs.UserPreference
import com.britefen.user.datastore.User
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import account.isVip

@HiltViewModel
class SubscriptionViewModel @Inject constructor(
    val buyConfig: BuyConfig,
    val userPreference: UserPreference,
    val userEventRepository: UserEventRepository,
) : ViewModel() {
    val user: LiveData<User?> = userPreference.observeUser().asLiveData()

    /**
     * Stays false until the IO coroutine in init stores the first user value, so reads made
     * earlier see false.
     */
    var isVip: Boolean = false

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Only the first emission is read; later changes to the user do not update this flag,
            // and a null user counts as not VIP.
            isVip = userPreference.observeUser().first()?.isVip() ?: false
        }
    }

    val rectLiveData = MutableLiveData<Rect>()
    /**
     * Same object as rectLiveData, not a copy; the same holds for scrollProgressLiveData and
     * scrollProgress.
     */
    val rectObservable = rectLiveData
    /**
     * Starts at 0f, meaning the page is not scrolled.
     */
    val scrollProgress = MutableLiveData(0f)
    val scrollProgressLiveData = scrollProgress
}
