/*
 * Backs a hair-detail screen. It reads navigation parameters from the saved state, builds the list
 * of rows from the main-page repository off the main thread, and exposes that list as LiveData.
 * Later calls change the list in place. They remove VIP banners, and they replace one haircut row
 * when its cut id matches. Their index arguments are positions in the list that setupData or
 * loadCollectedHairStyleData posted. Saving a bitmap and storing a haircut run on background
 * dispatchers, and the result of a save is reported on the main thread.
 */
package com.britefen.welderex.ui.main.hair

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solveno.common.utils.FileUtils
import com.solveno.common.utils.LiveEvent
import com.solveno.common.utils.ResourceHandler
import com.britefen.welderex.R
import com.britefen.welderex.data.HairCut
import com.britefen.welderex.data.HairCutCategory
import com.britefen.welderex.data.HairCutRepository
import com.britefen.welderex.data.LoadingState
import com.britefen.welderex.data.MainPageRepository
import com.britefen.welderex.data.model.MainPageDataParams
import com.britefen.welderex.ui.main.adapter.HairStyleModel
import com.britefen.welderex.ui.main.adapter.ImageBannerModel
import com.britefen.welderex.ui.main.adapter.MainItem
import com.britefen.welderex.ui.main.adapter.SectionListModel
import com.britefen.welderex.ui.main.widget.Gender
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import region.isAsia

@HiltViewModel
class HairDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val hairCutRepository: HairCutRepository,
    private val fileUtils: FileUtils,
    private val resourceHandler: ResourceHandler,
    private val mainPageRepository: MainPageRepository
) : ViewModel() {

    /**
     * The !! makes construction throw if the caller put no parameters under this key.
     */
    val mainPageDataParams = savedStateHandle.get<MainPageDataParams>("MAIN_PAGE_DATA_PARAMS_KEY")!!

    /**
     * Holds the category's label resource, or null when no category was passed.
     */
    val selectedCategoryId = MutableLiveData(mainPageDataParams.hairCutCategory?.labelRes)

    private val mainItems = MutableLiveData<MutableList<MainItem>>()
    /**
     * This is the same object as mainItems, so a value posted to either one is seen through both.
     */
    val items: MutableLiveData<MutableList<MainItem>> = mainItems

    /**
     * Computed once, on first access. Gender falls back to Female through getGender, and the
     * region picks the asia or us asset; for example, a male user outside Asia gets
     * haircut_model_us_male.png.
     */
    val modelImagePath by lazy {
        val imageName = if (getGender() == Gender.Male) {
            if (isAsia()) "haircut_model_asia_male.png" else "haircut_model_us_male.png"
        } else {
            if (isAsia()) "haircut_model_asia_female.png" else "haircut_model_us_female.png"
        }
        "file:///android_asset/$imageName"
    }

    val loadingStates = HashMap<Long, LoadingState>()

    val events = LiveEvent<Any>()

    fun removeDataWhenIsVip() {
        viewModelScope.launch {
            // VIP banners are found by comparing their title with the string the repository titles them with.
            items.value?.let { oldList ->
                oldList.filter { it is ImageBannerModel && it.title == resourceHandler.getString(R.string.vip_banner) }
                    .forEach {
                        // filter collects the matches into a separate list, so removing them does
                        // not change the list being walked. No new value is posted, so observers
                        // are not told about the removal.
                        items.value?.remove(it)
                    }
            }
        }
    }

    fun setupData() {
        viewModelScope.launch(Dispatchers.Default) {
            Logger.t("params")
            Logger.d("mainPageDataParams: $mainPageDataParams")
            // When isFilterCollected is set, only collected cuts pass; otherwise every cut passes.
            val filter: (HairCut) -> Boolean = {
                if (mainPageDataParams.isFilterCollected) {
                    it.isCollected
                } else {
                    true
                }
            }
            // postValue is needed because this runs on Dispatchers.Default. A category in the
            // params picks the per-category rows; otherwise all rows for the gender are used.
            mainItems.postValue(
                (mainPageDataParams.hairCutCategory?.let { category ->
                    mainPageRepository.getMainItemsByCategory(
                        getGender(),
                        category,
                        filter
                    )
                } ?: run {
                    mainPageRepository.getMainItemsByGender(getGender(), filter)
                }).toMutableList()
            )
        }
    }

    /**
     * Replaces the list with the repository's full set of main items, with no gender or collected
     * filter.
     */
    fun loadCollectedHairStyleData() = viewModelScope.launch(Dispatchers.Default) {
        mainItems.postValue(mainPageRepository.getMainItems().toMutableList())
    }


    /**
     * A null position, a row that is not a SectionListModel, or no list yet all give
     * HairCutCategory.Other. A position out of range throws, because get is used.
     */
    fun getCategory(categoryPos: Int?): HairCutCategory {
        return categoryPos?.let {
            (items.value?.get(it) as? SectionListModel)?.category
        } ?: HairCutCategory.Other
    }

    fun getGender(): Gender {
        return mainPageDataParams.gender ?: Gender.Female
    }

    fun updateHairCut(
        modelSectionHairCutPos: Int,
        categoryPos: Int?,
        cutResource: HairCut,
        onHairCutUpdated: ((HairStyleModel) -> Unit)?,
        updateHairCutWhatYouWant: ((HairCut) -> HairCut)
    ) {
        // With no category position, the index points to a top-level row; otherwise it points into
        // that section row's data. Either way the update applies only when the cut id at that
        // position matches cutResource, so a stale position changes nothing.
        if (categoryPos == null) {
            (items.value?.getOrNull(modelSectionHairCutPos) as? HairStyleModel)?.let { selectedModel ->
                val selectedCut = selectedModel.hairCut
                if (selectedCut.cutId == cutResource.cutId) {
                    val newModel = selectedModel.copy(hairCut = updateHairCutWhatYouWant(selectedModel.hairCut))
                    // The list is changed in place without posting, so onHairCutUpdated is the
                    // only notice the caller gets of the new model.
                    items.value?.set(modelSectionHairCutPos, newModel)
                    onHairCutUpdated?.invoke(newModel)
                }
            }
        } else {
            val sectionListModel = items.value?.get(categoryPos) as? SectionListModel ?: return
            val sectionHairCutModel =
                sectionListModel.data.getOrNull(modelSectionHairCutPos) as? HairStyleModel ?: return
            val selectedCut = sectionHairCutModel.hairCut
            if (selectedCut.cutId == cutResource.cutId) {
                val newModel = sectionHairCutModel
                    .copy(hairCut = updateHairCutWhatYouWant(selectedCut))
                // The section's list is the repository's mutable list, shared with the section row.
                @Suppress("UNCHECKED_CAST")
                (sectionListModel.data as MutableList<MainItem>)[modelSectionHairCutPos] = newModel
                onHairCutUpdated?.invoke(newModel)
            }
        }
    }

    /**
     * saveBitmap runs on IO and the callback then runs on Main. The returned Job lets callers
     * cancel or wait for the save.
     */
    fun saveBitmapToLocal(bitmap: Bitmap, file: File, callback: ((Boolean) -> Unit)?): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val isSavedSuccessfully = fileUtils.saveBitmap(bitmap, file)
            withContext(Dispatchers.Main) {
                callback?.invoke(isSavedSuccessfully)
            }
        }
    }

    /**
     * Converts the haircut to its entity and stores it through the repository on
     * Dispatchers.Default.
     */
    fun updateHaircutImageSourceData(hairCut: HairCut): Job {
        return viewModelScope.launch(Dispatchers.Default) {
            val imageEntity = hairCut.toEntity()
            hairCutRepository.update(imageEntity)
        }
    }
}
