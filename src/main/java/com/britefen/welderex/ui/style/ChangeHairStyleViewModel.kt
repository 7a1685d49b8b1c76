/*
 * Holds the state of the haircut-change screen: which person picture is being edited, which gender
 * and category are shown, the haircut list, and the chosen haircut with its hair bitmap. Screen
 * input arrives as a ChangeHairCutScreenModel, first from the saved-state handle and later through
 * onChangeHairCutScreenModel. Each gender or category change replaces the stored screenModel with
 * a copy. Nearly all work runs in viewModelScope on Dispatchers.Default and reaches observers
 * through postValue, so results appear later, in posting order. Lists come from HairCutRepository,
 * are filtered, get per-haircut loading states merged in and are cached per gender, while a custom
 * photo goes through face detection to choose the gender and place the edit model.
 */
package com.britefen.welderex.ui.style

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.util2.ValueHolder
import com.solveno.common.utils.FileUtils
import com.solveno.common.utils.LiveEvent
import com.solveno.common.utils.ResourceHandler
import com.britefen.welderex.DialogState
import com.britefen.welderex.R
import com.britefen.welderex.analyse.Analyse
import com.britefen.welderex.data.AppPreferencesRepository
import com.britefen.welderex.data.HairCut
import com.britefen.welderex.data.HairCutCategory
import com.britefen.welderex.data.HairCutRepository
import com.britefen.welderex.data.LoadingState
import com.britefen.welderex.data.WorkRepository
import com.britefen.welderex.ui.main.widget.Gender
import com.britefen.welderex.ui.style.widget.HairCutCategoryUiModel
import com.britefen.welderex.util.ImageSegmentation
import com.britefen.welderex.util.hms.FaceDetector
import com.britefen.welderex.util.hms.FaceDetectorException
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation
import dagger.hilt.android.lifecycle.HiltViewModel
import region.isAsia
import welderex.observers.HaircutWithBitmap
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import androidx.compose.ui.unit.IntSize

/**
 * Hilt builds this; the SavedStateHandle must carry the CHANGE_HAIRCUT_SCREEN_MODEL argument or
 * construction fails.
 */
@HiltViewModel
class ChangeHairStyleViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val assetManager: AssetManager,
    private val hairCutRepository: HairCutRepository,
    private val faceDetector: FaceDetector,
    private val resourceHandler: ResourceHandler,
    private val imageSegmentation: ImageSegmentation,
    private val fileUtils: FileUtils,
    private val appPreferencesRepository: AppPreferencesRepository,
    private val workRepository: WorkRepository,
    private val analyse: Analyse,
) : ViewModel() {
    /**
     * Reset to null when a resource, asset or custom photo becomes the source;
     * updateHairCutListData prefers its foreground or original over the current edit bitmap.
     */
    private var mlImageSegmentation: MLImageSegmentation? = null
    /**
     * Last haircut and hair bitmap passed to onHairBitmapChanged; setCompareState and
     * recordSelectedHaircut read it, and it is null until the first call.
     */
    private var haircutWithBitmap: HaircutWithBitmap? = null
    /**
     * Set in init only when a person image path is given; updateHairCutListData invokes it at most
     * once, with the first haircut, and then clears it.
     */
    private var onHaircutSelected: ((Pair<HairCut, Int>) -> Unit)? = null
    private var hasInitialized = false

    /**
     * Read once under the same key the navigation args use, and the !! throws if it is absent.
     * Later methods replace it with copies as the gender, category or model picture change.
     */
    private var screenModel: ChangeHairCutScreenModel =
        savedStateHandle.get<ChangeHairCutScreenModel>("CHANGE_HAIRCUT_SCREEN_MODEL")!!

    val haircutCategoryUiModelLiveData = MutableLiveData<HairCutCategoryUiModel>()
    val categoryUiModelLiveData: LiveData<HairCutCategoryUiModel> = haircutCategoryUiModelLiveData

    var maleHaircutListLiveData = MutableLiveData<ValueHolder<List<HairCut>>>()
    val maleHaircutListState: LiveData<ValueHolder<List<HairCut>>> = maleHaircutListLiveData

    /**
     * Female lists are posted to this LiveEvent, while male lists go to the ValueHolder LiveData
     * above; onHairCutCategorySelected feeds both.
     */
    var femaleHaircutListEvent = LiveEvent<List<HairCut>>()
    val femaleHaircutListEventAlias: LiveData<List<HairCut>> = femaleHaircutListEvent

    val haircutEditUiModelLiveData = MutableLiveData<HaircutEditUiModel>()
    val haircutEditUiModelAlias: LiveData<HaircutEditUiModel> = haircutEditUiModelLiveData

    val haircutWithBitmapLiveData = MutableLiveData<HaircutWithBitmap>()

    val haircutWithBitmapAlias: LiveData<HaircutWithBitmap> = haircutWithBitmapLiveData

    val intListLiveData = MutableLiveData<List<Int>>()

    val intListAlias: LiveData<List<Int>> = intListLiveData

    val placeholderLiveData = MutableLiveData<Any>()

    val imagePathLiveData = MutableLiveData<ValueHolder<String>>()
    val imagePathAlias: LiveData<ValueHolder<String>> = imagePathLiveData

    val personImageResIdLiveData = MutableLiveData<ValueHolder<Int>>()
    val personImageResIdAlias: LiveData<ValueHolder<Int>> = personImageResIdLiveData

    private val haircutSelectedLiveData = MutableLiveData<ValueHolder<Pair<HairCut, Int>>>()
    val haircutSelectedAlias: LiveData<ValueHolder<Pair<HairCut, Int>>> = haircutSelectedLiveData

    private val compareFlagLiveData = MutableLiveData(false)
    val compareFlagAlias: LiveData<Boolean> = compareFlagLiveData

    private val compareStateLiveData = MutableLiveData(false)
    val compareStateAlias: LiveData<Boolean> = compareStateLiveData

    private val useForegroundLiveData = MutableLiveData(true)

    private var maleHaircutList: MutableList<HairCut> = ArrayList()
    private var femaleHaircutList: MutableList<HairCut> = ArrayList()

    private val genderLiveData = MutableLiveData<Gender>()
    val genderAlias: LiveData<Gender> = genderLiveData

    private val isLoadingLiveData = MutableLiveData<Boolean>(false)
    /**
     * Keyed by cutId; each list reload copies a matching haircut with the stored state, so the
     * states survive reloads.
     */
    val loadingStateHairCutIdMap = HashMap<Long, LoadingState>()

    val failedStateLiveData = MutableLiveData<ValueHolder<DialogState>>()
    val failedStateAlias: LiveData<ValueHolder<DialogState>> = failedStateLiveData

    val invalidBitmapLiveData = MutableLiveData<ValueHolder<Int>>()
    val invalidBitmapAlias: LiveData<ValueHolder<Int>> = invalidBitmapLiveData

    val loadingEvent = LiveEvent<Any>()

    /**
     * Reflects the persisted switch counter that increaseHaircutChangeTimes and
     * resetSwitchHaircutTimes change.
     */
    val switchHaircutTimesLiveData = appPreferencesRepository.switchHaircutTimesFlow.asLiveData()

    /**
     * Last chosen category per gender, keyed by Gender.ordinal, so switching back to a gender
     * restores its tab.
     */
    private val selectedGender2Category = SparseArray<HairCutCategory>()

    /** The "all move" switch: on, a drag or pinch moves or scales the whole picture. */
    val switchState = MutableLiveData<Boolean>()

    /** Set once the entry interstitial has had its one chance on this screen. */
    var hasShowInterstitialAdWhenEnter = false

    val showWhiteMaskLiveData = MutableLiveData<Boolean>(true)
    val showWhiteMaskAlias: LiveData<Boolean> = showWhiteMaskLiveData

    /**
     * Waits 500 ms, applies the initial screen model, and then decides the first haircut
     * selection.
     */
    init {
        viewModelScope.launch(Dispatchers.Default) {
            delay(500)

            // This launches its own coroutine and is not awaited, so the picture may be posted
            // after the selection below.
            onChangeHairCutScreenModel(screenModel, false)

            // With a person image path, the first selection waits until updateHairCutListData
            // loads a list.
            if (screenModel.personImagePath.isNotEmpty()) {
                onHaircutSelected = {
                    haircutSelectedLiveData.postValue(ValueHolder(it))
                }
            } else {
                // Loads and caches the list for the model's gender and category and records that
                // category as the gender's last choice.
                val haircutList = setupHairCutListData(screenModel)
                selectedGender2Category.put(
                    screenModel.gender.ordinal,
                    screenModel.hairCutCategory
                )

                var isMatchHair = false

                // If the requested initial haircut is in the list, it is selected at its index;
                // for example, a cutId found at position 3 posts (haircut, 3).
                screenModel.initialHaircut?.let { initialHaircut ->
                    haircutList.indexOfFirst { it.cutId == initialHaircut.cutId }.let { index ->
                        if (index != -1) {
                            haircutSelectedLiveData.postValue(
                                ValueHolder(
                                    Pair(
                                        initialHaircut,
                                        index
                                    )
                                )
                            )
                            isMatchHair = true
                        }
                    }
                }

                // Otherwise the first haircut is selected at index 0; an empty list leaves nothing
                // selected.
                if ((!isMatchHair) && haircutList.isNotEmpty()) {
                    haircutSelectedLiveData.postValue(
                        ValueHolder(
                            Pair(
                                haircutList.first(),
                                0
                            )
                        )
                    )
                }
            }

            val intArray =
                resourceHandler.getIntArray()
            if (intArray.isNotEmpty()) {
                val result = intArray[0]
            }
            // Publishes the whole integer array from the resource handler as a list.
            intListLiveData.postValue(intArray.toList())
        }
    }

    /**
     * Decodes an asset image on the IO dispatcher and closes the stream afterwards. Open or decode
     * exceptions are printed and give null, and decodeStream itself may also return null for
     * undecodable data.
     */
    private suspend fun getBitMapFromAssets(imagePath: String): Bitmap? {
        return try {
            withContext(Dispatchers.IO) {
                assetManager.open(imagePath).use { inputStream ->
                    BitmapFactory.decodeStream(inputStream)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Builds the category tabs for the gender, loads the list for the screen model's category,
     * posts both as one UI model and caches the list under that gender.
     */
    private suspend fun setupHairCutListData(screenModel: ChangeHairCutScreenModel): MutableList<HairCut> {
        val gender = screenModel.gender
        // Male offers three tabs and Female four, each in a fixed order; the tab index below is
        // taken from this order.
        val categoryList = when (gender) {
            Gender.Male -> {
                listOf(HairCutCategory.Short, HairCutCategory.Medium, HairCutCategory.Personality)
            }

            Gender.Female -> {
                listOf(
                    HairCutCategory.Long,
                    HairCutCategory.Medium,
                    HairCutCategory.Short,
                    HairCutCategory.Curly
                )
            }

        }
        // A category not offered for this gender falls back to tab 0. The list itself is still
        // loaded for screenModel.hairCutCategory.
        var defaultCategoryIndex = categoryList.indexOf(screenModel.hairCutCategory)
        if (defaultCategoryIndex == -1) {
            defaultCategoryIndex = 0
        }

        val haircutList = getHaircutList(gender, screenModel.hairCutCategory)
        // Points the UI at the model picture inside the app's assets.
        val modelImageUri = Uri.parse("file:///android_asset/${screenModel.modelImagePath}")
        haircutCategoryUiModelLiveData.postValue(
            HairCutCategoryUiModel(
                categoryList,
                haircutList,
                modelImageUri,
                defaultCategoryIndex,
                gender
            )
        )

        // Cached so that getCachedHaircutList returns this list for the gender.
        when (gender) {
            Gender.Male -> {
                maleHaircutList = haircutList
            }

            Gender.Female -> {
                femaleHaircutList = haircutList
            }
        }

        return haircutList
    }

    /**
     * Returns the cached list object itself, not a copy, so changes made by the caller show up in
     * the cache. It is empty until a list for that gender has been loaded.
     */
    fun getCachedHaircutList(gender: Gender): MutableList<HairCut> {
        return when (gender) {
            Gender.Male -> {
                maleHaircutList
            }

            Gender.Female -> {
                femaleHaircutList
            }
        }
    }

    /**
     * Fetches the gender and category from the repository and keeps only collected haircuts when
     * the screen model asks for that. It then overlays known loading states by cutId: if the map
     * holds state S for cutId 7, haircut 7 comes back as a copy with loadingState S, and the
     * others come back unchanged.
     */
    private suspend fun getHaircutList(gender: Gender, category: HairCutCategory): MutableList<HairCut> {
        val haircutList =
            hairCutRepository.getHairCutsByCategory(gender, category, null).filter {
                if (screenModel.isFilterCollected) {
                    it.isCollected
                } else {
                    true
                }
            }

        return haircutList.map {
            return@map if (loadingStateHairCutIdMap.containsKey(it.cutId)) {
                // Complete is used only if the lookup yields null.
                val loadingState = loadingStateHairCutIdMap[it.cutId] ?: LoadingState.Complete
                Logger.d("container key: ${it.cutId} and loadState is $loadingState")
                it.copy(loadingState = loadingState)
            } else {
                it
            }
        }.toMutableList()
    }

    /**
     * Makes the model current and shows its picture, checking the sources in order: a resource id,
     * then a non-empty person image path, then the model asset. needSyncGenderData only takes
     * effect in the asset case, because the first two cases return early.
     */
    fun onChangeHairCutScreenModel(
        screenModel: ChangeHairCutScreenModel,
        needSyncGenderData: Boolean,
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            this@ChangeHairStyleViewModel.screenModel = screenModel

            // A resource picture drops any segmentation and posts only the id.
            if (screenModel.personImageResId != null) {
                mlImageSegmentation = null
                isLoadingLiveData.postValue(false)

                val personImageResId = screenModel.personImageResId

                personImageResIdLiveData.postValue(ValueHolder(personImageResId!!))
                return@launch
            }

            // The path is passed on for the UI to load; segmentation and the loading flag are left
            // as they are.
            if (screenModel.personImagePath.isNotEmpty()) {
                imagePathLiveData.postValue(ValueHolder(screenModel.personImagePath!!))
                return@launch
            }

            mlImageSegmentation = null
            isLoadingLiveData.postValue(false)
            // If the asset cannot be decoded, no edit model is posted.
            val bitmap = getBitMapFromAssets(screenModel.modelImagePath!!)

            if (bitmap != null) {
                // Asset pictures start untransformed, with zero offset and scale 1.
                haircutEditUiModelLiveData.postValue(
                    HaircutEditUiModel(bitmap, screenModel.gender, false, offsetX = 0f, offsetY = 0f, scale = 1f)
                )
            }

            if (needSyncGenderData) {
                // Posted only when the gender differs, so gender observers do not fire for an
                // unchanged gender.
                if (screenModel.gender != genderLiveData.value) {
                    genderLiveData.postValue(screenModel.gender)
                }
            }
        }
    }

    /**
     * Runs face detection on a custom photo, picks the gender from it and posts an edit model
     * placed by the first two detected key points. The returned Job lets callers wait for the work
     * or cancel it. Failures post a failure dialog and, while validation is still pending, an
     * invalid-bitmap marker.
     */
    fun onCustomModelBitmapChanged(personImageBitmap: Bitmap, isRealPhoto: Boolean): Job = viewModelScope.launch(Dispatchers.Default) {
        try {
            mlImageSegmentation = null
            isLoadingLiveData.postValue(false)
            val faceDetectResult  = faceDetector.detectFace(personImageBitmap)
            // The flag is cleared only after detection succeeds, so a detection failure still
            // reports an invalid bitmap, but a later failure in this call does not.
            screenModel = screenModel.copy(isNeedCheckCustomBitmapValid = false)

            val minXPoint = faceDetectResult.keyPoints.get(0)
            val maxXPoint = faceDetectResult.keyPoints.get(1)
            val threshold = 0.5

            // A probability at or below 0.5 means Male: 0.5 gives Male and 0.51 gives Female.
            val gender = if (faceDetectResult.genderProbability <= threshold) Gender.Male else Gender.Female

            // On a gender change, the screen model switches to the region's model asset for that
            // gender and to its default category, Short for Male or Long for Female.
            if (gender != genderLiveData.value) {
                val modelImagePath = if (gender == Gender.Male) {
                    if (isAsia()) {
                        "haircut_model_asia_male.png"
                    } else {
                        "haircut_model_us_male.png"
                    }
                } else {
                    if (isAsia()) {
                        "haircut_model_asia_female.png"
                    } else {
                        "haircut_model_us_female.png"
                    }
                }
                screenModel = screenModel.copy(
                    gender = gender,
                    hairCutCategory = if (gender == Gender.Male) HairCutCategory.Short else HairCutCategory.Long,
                    modelImagePath = modelImagePath,
                )
                genderLiveData.postValue(gender)
            }

            // Posted for the detected gender even when that gender matches the current one.
            haircutEditUiModelLiveData.postValue(
                HaircutEditUiModel.createFromEyePoints(personImageBitmap, minXPoint, maxXPoint, gender, isRealPhoto)
            )
            // Stores the portrait value from detection together with the gender.
            analyse.saveUserPortrait(gender, faceDetectResult.portrait)
        } catch (e: FaceDetectorException) {
            // Detector errors carry their own message; any other exception gets the generic
            // invalid-photo text below.
            failedStateLiveData.postValue(ValueHolder(DialogState.FailedState(true, e.error)))
            if (screenModel.isNeedCheckCustomBitmapValid) {
                invalidBitmapLiveData.postValue(ValueHolder(1))
            }
        } catch (e: Exception) {
            failedStateLiveData.postValue(
                ValueHolder(
                    DialogState.FailedState(
                        true, resourceHandler.getString(R.string.error_invalid_photo)
                    )
                )
            )
            if (screenModel.isNeedCheckCustomBitmapValid) {
                invalidBitmapLiveData.postValue(ValueHolder(1))
            }
            e.printStackTrace()
        }
    }

    /**
     * Called when the UI cannot load a picture; the error code is only logged.
     */
    fun showLoadImageError(errorCode: Int) {
        Logger.d("图片加载失败, $errorCode")
        if (screenModel.isNeedCheckCustomBitmapValid) {
            invalidBitmapLiveData.postValue(ValueHolder(1))
        }
        failedStateLiveData.postValue(ValueHolder(DialogState.FailedState(true, resourceHandler.getString(R.string.error_invalid_photo))))
    }

    fun updateGender(gender: Gender) {
        genderLiveData.postValue(gender)
    }

    /**
     * Counts one haircut switch in preferences; switchHaircutTimesLiveData then reflects the new
     * value.
     */
    fun increaseHaircutChangeTimes() {
        viewModelScope.launch(Dispatchers.Default) {
            appPreferencesRepository.increaseSwitchHaircutTimes()
        }
    }

    /**
     * Keeps the pair for later compare toggles and recording, and publishes it.
     */
    fun onHairBitmapChanged(hairCut: HairCut, bitmap: Bitmap) {
        viewModelScope.launch(Dispatchers.Default) {
            haircutWithBitmap = HaircutWithBitmap(hairCut, bitmap)
            haircutWithBitmapLiveData.postValue(haircutWithBitmap)
        }
    }

    /**
     * Reloads the list for the chosen category under the current gender, taken from genderLiveData
     * or else from the screen model, and remembers that category for the gender.
     */
    fun onHairCutCategorySelected(hairCutCategory: HairCutCategory) {
        viewModelScope.launch(Dispatchers.Default) {
            val gender = genderLiveData.value ?: screenModel.gender
            selectedGender2Category.put(
                gender.ordinal,
                hairCutCategory
            )
            screenModel =
                screenModel.copy(gender = gender, hairCutCategory = hairCutCategory)

            val haircutList = getHaircutList(gender, hairCutCategory)
            when(gender) {
                Gender.Male -> {
                    maleHaircutList = haircutList
                    // Male lists are held as state in a ValueHolder.
                    maleHaircutListLiveData.postValue(ValueHolder(haircutList))
                }
                Gender.Female -> {
                    femaleHaircutList = haircutList
                    // Female lists are posted to the LiveEvent instead of a state holder.
                    femaleHaircutListEvent.postValue(haircutList)
                }
            }
        }
    }

    /**
     * Records the haircut from the last onHairBitmapChanged call and does nothing before the first
     * such call.
     */
    fun recordSelectedHaircut() {
        viewModelScope.launch(Dispatchers.Default) {
            haircutWithBitmap?.hairCut?.let { analyse.recordHaircut(it) }
        }
    }
    fun resetSwitchHaircutTimes() {
        viewModelScope.launch(Dispatchers.Default) {
            appPreferencesRepository.setSwitchHaircutTimes()
        }
    }

    /**
     * Writes the bitmap to the given file off the main thread and reports the result on the main
     * thread.
     */
    fun saveBitmapToLocal(bitmap: Bitmap, tempFile: File, callback: ((Boolean) -> Unit)?) {
        viewModelScope.launch(Dispatchers.Default) {
            val isSuccess = fileUtils.saveBitmap(bitmap, tempFile)
            withContext(Dispatchers.Main) {
                callback?.invoke(isSuccess)
            }
        }
    }

    /**
     * Saves the bitmap to app storage and to the photo album. The callback gets whether app
     * storage worked, whether the album save worked, and the saved file or null.
     */
    fun saveImage(bitmap: Bitmap, callback: ((Boolean, Boolean, File?) -> Unit)?) {
        viewModelScope.launch(Dispatchers.Default) {
            val success = workRepository.saveImage(bitmap)
            val isSaved = success != null
            workRepository.saveToPhotoAlbum(bitmap) { isAlbumSaved, _ ->
                // The callback shows dialogs, so it runs on the main thread.
                launch(Dispatchers.Main) { callback?.invoke(isSaved, isAlbumSaved, success) }
            }
        }
    }

    /**
     * Compare mode reposts the stored haircut with a null bitmap, and leaving it posts the stored
     * bitmap again; the stored pair itself does not change. Before onHairBitmapChanged has run,
     * only the compare state is posted.
     */
    fun setCompareState(isCompareState: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            haircutWithBitmap?.let {
                val compareWithBitmap = if (isCompareState) null else it.bitmap
                haircutWithBitmapLiveData.postValue(HaircutWithBitmap(it.hairCut, compareWithBitmap, false))
            }
            compareStateLiveData.postValue(isCompareState)
        }
    }

    /**
     * Flips the mask flag; an unset value counts as shown, so the first toggle hides the mask.
     */
    fun toggleShowWhiteMask() {
        viewModelScope.launch(Dispatchers.Default) {
            val isShow = showWhiteMaskLiveData.value ?: true
            showWhiteMaskLiveData.postValue(!isShow)
        }
    }

    /**
     * Switches the screen to a gender: picks the region's model asset, restores that gender's last
     * category, reloads the list and reposts the edit model with the new gender.
     */
    fun updateHairCutListData(gender: Gender) {
        viewModelScope.launch(Dispatchers.Default) {
            val modelImagePath = if (gender == Gender.Male) {
                if (isAsia()) {
                    "haircut_model_asia_male.png"
                } else {
                    "haircut_model_us_male.png"
                }
            } else {
                if (isAsia()) {
                    "haircut_model_asia_female.png"
                } else {
                    "haircut_model_us_female.png"
                }
            }

            // For example, Female last left on Curly returns to Curly, and a gender never chosen
            // before starts on Short for Male or Long for Female.
            val currentCategory = selectedGender2Category.get(
                gender.ordinal, if (gender == Gender.Male) HairCutCategory.Short else HairCutCategory.Long
            )

            screenModel = screenModel.copy(
                gender = gender,
                hairCutCategory = currentCategory,
                modelImagePath = modelImagePath
            )

            val haircutList = setupHairCutListData(screenModel)
            // Fires the pending first selection from init, if there is one, and then clears it so
            // that later gender switches do not select again.
            haircutList.firstOrNull()?.let {
                onHaircutSelected?.invoke(Pair(it, 0))
            }
            onHaircutSelected = null

            // Changes the edit model only if one exists. When the foreground flag is true, its
            // bitmap becomes the segmentation foreground, else the original, else the current
            // bitmap.
            haircutEditUiModelLiveData.value?.let {
                val segmentation = mlImageSegmentation
                val foregroundBitmap = if (useForegroundLiveData.value == true) {
                    segmentation?.foreground ?: segmentation?.original ?: it.bitmap
                } else {
                    it.bitmap
                }
                haircutEditUiModelLiveData.postValue(it.copy(gender = gender, bitmap = foregroundBitmap))
            }
        }
    }

    /**
     * Persists the haircut through the repository as an entity.
     */
    fun updateHaircutImageSourceData(hairCut: HairCut) {
        viewModelScope.launch(Dispatchers.Default) {
            val entity = hairCut.toEntity()
            hairCutRepository.update(entity)
        }
    }

    /**
     * The selected haircut is read from the LiveData and its isCollected is changed in place. The
     * callback runs on the main thread and gets false when nothing is selected.
     */
    fun updateHairstyleCollectionState(
        isCollect: Boolean,
        callback: (Boolean) -> Unit,
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            val hairCut = haircutWithBitmapLiveData.value?.hairCut
            hairCut?.let {
                // The repository's result is what the callback receives.
                val result = hairCutRepository.localDataSource.updateHairCutFlag(hairCut.cutId, isCollect)
                it.isCollected = isCollect
                withContext(Dispatchers.Main) { callback.invoke(result) }
                return@launch
            }

            withContext(Dispatchers.Main) { callback.invoke(false) }
        }
    }
}

/**
 * Rescales the edit model's bitmap to the given size with filtering. A picture that is not a real
 * photo resets to zero offset and scale 1. A real photo is run through face detection again and
 * placed by the first two detected points, and detection exceptions reach the caller.
 */
suspend fun HaircutEditUiModel.transform(size: IntSize, faceDetector: FaceDetector): HaircutEditUiModel {
    val bitmap = Bitmap.createScaledBitmap(this.bitmap, size.width, size.height, true)
    val gender = this.gender
    if (!isRealPhoto) {
        return HaircutEditUiModel(bitmap, gender, false, 0f, 0f, 1f)
    }
    val faceInfo = faceDetector.detectFace(bitmap)
    val points = faceInfo.points
    return HaircutEditUiModel.createFromEyePoints(bitmap, points[0], points[1], gender, isRealPhoto)
}
