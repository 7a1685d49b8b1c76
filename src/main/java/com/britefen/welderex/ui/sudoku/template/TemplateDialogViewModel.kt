/*
 * Exposes state for a template-picking dialog: the gender stored under "GENDER_KEY", the
 * repository's template list, and an eligibility flag built from the user's VIP status and the
 * review preference. Selecting a template stores its data as selectedImageUrls and then emits its
 * index, so collectors reacting to that index can read the new list. templateSize and
 * selectedHaircuts start as IntSize.Zero and an empty list and are never written here.
 */
package com.britefen.welderex.ui.sudoku.template

import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.welderex.models.SudokuHairTemplate
import com.britefen.welderex.data.HairCut
import com.britefen.welderex.data.HairCutRepository
import com.britefen.welderex.data.SudokuTemplateRepository
import com.britefen.welderex.di.AppImageLoader
import com.britefen.welderex.ui.main.widget.Gender
import com.britefen.welderex.util.glide.ImageLoader
import com.britefen.user.data.prefs.ReviewPreference
import com.britefen.user.data.prefs.UserPreference
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import account.isVip

@HiltViewModel
class TemplateDialogViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    userPreference: UserPreference,
    reviewPreference: ReviewPreference,
    hairCutRepository: HairCutRepository,
    val sudokuTemplateRepository: SudokuTemplateRepository,
    @AppImageLoader
    val imageLoader: ImageLoader,
) : ViewModel() {
    /**
     * Comes from SavedStateHandle live data, so it emits nothing until a value exists under
     * GENDER_KEY.
     */
    val genderFlow: Flow<Gender> =
        savedStateHandle.getLiveData<Gender>("GENDER_KEY").asFlow()
    val templatesFlow: Flow<List<SudokuHairTemplate>> =
        sudokuTemplateRepository.getTemplates()

    /**
     * Stays false until both the user flow and the review flow have emitted at least once, because
     * combine waits for a value from each.
     */
    val isEligible = MutableStateFlow(false)
    val templateSize = MutableStateFlow(IntSize.Zero)
    val selectedHaircuts = MutableStateFlow<List<HairCut>>(emptyList())
    var selectedImageUrls: List<String> = emptyList()

    /**
     * It has no replay or extra buffer, so emit suspends until every current collector takes the
     * index, and an index emitted with no collector is lost.
     */
    private val templateSelectedEvents = MutableSharedFlow<Int>()
    val templateSelected: SharedFlow<Int> = templateSelectedEvents

    val reviewFlow = reviewPreference.needsUpdateFlow

    init {
        val param = HashMap<String, Any>()
        // Runs on the IO dispatcher for the life of viewModelScope; StateFlow skips equal values,
        // so repeated identical results cause no new emission.
        viewModelScope.launch(Dispatchers.IO) {
            // Templates are available to VIP users or while a review is pending
            combine(userPreference.observeUser(), reviewPreference.needsUpdateFlow) { user, needReviewTemplate ->
                return@combine user.isVip() || needReviewTemplate
            }.collectLatest { isEligible.value = it }
        }
    }

    fun onTemplateSelected(template: SudokuHairTemplate, index: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            // Remember the image urls of the chosen template
            selectedImageUrls = template.data
            // Notify observers which template was chosen
            templateSelectedEvents.emit(index)
        }
    }
}
