/*
 * Holds the hair pager's state: a collected-filter flag read once from saved state and false when
 * absent, and a mutable gender that is exposed read-only as gender.
 */
package com.britefen.welderex.ui.main.hair

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.britefen.welderex.ui.main.widget.Gender
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HairMainViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val isCollectedFilterEnabled: Boolean =
        savedStateHandle.get<Boolean>("IS_COLLECTED_FILTER_ENABLED_KEY") ?: false

    val selectedGender = MutableLiveData<Gender>()
    val gender: LiveData<Gender> = selectedGender

    /**
     * This order fixes page positions, with 0 as Female and 1 as Male.
     */
    val genders = listOf(Gender.Female, Gender.Male)
}
