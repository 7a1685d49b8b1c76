/*
 * Holds the main screens' shared state: it turns preference and remote-config flows into LiveData,
 * decides whether ads, rewarded videos and paid hair cuts are available, and routes UI events.
 * Screen changes go through postEvent into mainEventLiveData, HairEvents through mainEventFlow,
 * dialog states through uiDataLiveData, and generic UiEvents through eventFlow. Small use-case
 * classes take this view model and call back into appPrefs, analyse or postEvent, and the on...
 * methods at the end launch them in viewModelScope. Several checks read LiveData.value, so until
 * those LiveData are observed they see null and use the fallback defaults.
 */
package com.britefen.welderex

import account.isVip
import android.graphics.RectF
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.util2.ValueHolder
import com.solveno.common.utils.LiveEvent
import com.solveno.common.utils.ResourceHandler
import com.britefen.welderex.analyse.AdConfig
import com.britefen.welderex.analyse.Analyse
import com.britefen.welderex.analyse.RemoteConfig
import com.britefen.welderex.data.AppPreferencesRepository
import com.britefen.welderex.data.HairCut
import com.britefen.welderex.data.HairCutCategory
import com.britefen.welderex.data.HairCutRepository
import com.britefen.welderex.data.HairModelType
import com.britefen.welderex.data.WorkRepository
import com.britefen.welderex.ui.main.adapter.HairCategoryUiModel
import com.britefen.welderex.ui.main.widget.BottomBarTab
import com.britefen.welderex.ui.main.widget.Gender
import com.britefen.welderex.ui.style.ChangeHairCutScreenModel
import com.britefen.user.data.prefs.ReviewPreference
import com.britefen.user.data.prefs.UserPreference
import com.britefen.user.datastore.User
import com.britefen.user.ui.login.LoginPayManager
import dagger.hilt.android.lifecycle.HiltViewModel
import welderex.observers.UiEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import region.isAsia
import works.WorkFile

@HiltViewModel
class MainViewModel @Inject constructor(
    val appPrefs: AppPreferencesRepository,
    reviewPreference: ReviewPreference,
    val hairCutRepository: HairCutRepository,
    val resourceHandler: ResourceHandler,
    val userPreference: UserPreference,
    val remoteConfig: RemoteConfig,
    val analyse: Analyse,
    val workRepository: WorkRepository,
    val loginPayManager: LoginPayManager,
) : ViewModel() {

    /**
     * No replay and no buffer, so emit waits for current collectors and an event sent while
     * nothing collects is lost.
     */
    private val _eventFlow: MutableSharedFlow<UiEvent> = MutableSharedFlow()
    val eventFlow: SharedFlow<UiEvent> = _eventFlow

    private val _adConfig = MutableLiveData<AdConfig>()
    val adConfig: LiveData<AdConfig> = _adConfig

    val reviewedLiveData = reviewPreference.needsUpdateFlow.asLiveData()

    /**
     * Emits true only when the user is not VIP and the review flag is false; for example VIP true
     * gives false whatever the review flag is.
     */
    val adEnabledLiveData: LiveData<Boolean?> = loginPayManager.isVipLiveData.switchMap { isVip ->
        reviewedLiveData.map {
            !isVip && !it
        }
    }

    val vipLiveData = appPrefs.hasAgreePrivacyFlow.asLiveData()

    var hasShownTips = false

    var bottomBarTab: BottomBarTab? = null
    var previewRect: RectF = RectF()

    var selectPhotoSource: SelectPhotoSource? = null
        private set
    /**
     * A snapshot of the repository list taken once at construction; photoSamples is a separate
     * mutable copy, so editing it leaves hairModels unchanged.
     */
    val hairModels = hairCutRepository.defaultHairStyleUiModelList.value
    val photoSamples: MutableList<HairModelType> = hairModels.toMutableList()

    var selectedHairCut: HairCut? = null
    var isCollectedTab: Boolean = false
    @JvmField
    var isLevelLow: Boolean = false
    var hasUpdatedUserInfo: Boolean = false
    val photoTipsTimesLiveData = appPrefs.showPhotoTipsTimesFlow.asLiveData()

    val liveEvent = LiveEvent<Any>()

    /**
     * Reads the count once, treating an empty flow as 0; with 3 left it stores a decrement of one
     * and passes 2 to onUnlocked, while 0 calls onNoTimes instead, and both callbacks run on the
     * main thread.
     */
    fun checkFreeUnlockTimes(onUnlocked: (Int) -> Unit, onNoTimes: () -> Unit) = viewModelScope.launch(Dispatchers.IO) {
        val freeUnlockTimes = appPrefs.freeUnlockTimesFlow.firstOrNull() ?: 0
        if (freeUnlockTimes > 0) {
            appPrefs.addUnlockTimes(-1)
            withContext(Dispatchers.Main) {
                onUnlocked.invoke(freeUnlockTimes - 1)
            }
        } else {
            withContext(Dispatchers.Main) {
                onNoTimes.invoke()
            }
        }
    }

    fun dispatchEvent(event: UiEvent) = viewModelScope.launch(Dispatchers.IO) {
        _eventFlow.emit(event)
    }

    suspend fun getAdConfig(): AdConfig {
        // No config yet counts as the default AdConfig, as in currentAdConfig().
        val adConfig = remoteConfig.fetchAdConfig() ?: AdConfig()
        // postValue is applied later on the main thread, so a currentAdConfig() call straight
        // after this may still return the previous value.
        _adConfig.postValue(adConfig)
        return adConfig
    }

    fun currentAdConfig(): AdConfig {
        return adConfig.value ?: AdConfig()
    }

    fun userLiveData(): LiveData<User> {
        return loginPayManager.userLiveData
    }

    fun shouldShowInterstitialWhenExit(): Boolean {
        val user = loginPayManager.userLiveData.value
        // A null user counts as non-VIP, so the interstitial shows when the user is not VIP, the
        // review flag is off and the splash config enables it.
        return !(user != null && user.isVip()) && !isReviewed() && currentAdConfig().splash.isShowInterstitialAdWhenExit
    }

    fun isHuaweiChannel(): Boolean {
        return "huawei" == "huluxia"
    }

    fun isReviewed(): Boolean {
        return reviewedLiveData.value ?: false
    }

    fun isAdEnabled(): Boolean {
        // Defaults to true while adEnabledLiveData has no value, for example before anything
        // observes it.
        return adEnabledLiveData.value ?: true
    }

    fun saveUnlockHairCut(hairCut: HairCut) = viewModelScope.launch {
        hairCutRepository.unlockedHairCutIds.add(hairCut.id)
        hairCutRepository.dataSource.unlockHairCut(hairCut.id)
    }

    fun onHairCategorySelected(model: HairCategoryUiModel) = viewModelScope.launch(Dispatchers.IO) {
        val gender = model.gender
        val modelImagePath = if (gender == Gender.Male) {
            if (isAsia()) "haircut_model_asia_male.png" else "haircut_model_us_male.png"
        } else {
            if (isAsia()) "haircut_model_asia_female.png" else "haircut_model_us_female.png"
        }
        val changeHairCutScreenModel = ChangeHairCutScreenModel(
            gender = gender,
            hairCutCategory = model.hairCutCategory,
            modelImagePath = modelImagePath,
            isFilterCollected = false
        )
        postEvent(ScreenEvent.MainToHairStyleEdit(changeHairCutScreenModel))
    }

    fun onHaircutSelected(hairCut: HairCut, hairCutCategory: HairCutCategory) = viewModelScope.launch(Dispatchers.IO) {
        val changeHairCutScreenModel = ChangeHairCutScreenModel.create(
            hairCut,
            hairCutCategory,
            bottomBarTab == BottomBarTab.Collected
        )
        postEvent(ScreenEvent.MainToHairStyleEdit(changeHairCutScreenModel))
    }

    /**
     * Checks run in order and the first match allows the cut; a null interstitialAdLiveData value
     * fails its check and moves on to the unlock flag.
     */
    fun canUseHairCut(hairCut: HairCut) = when {
        hairCut.isFree -> true
        remoteConfig.isDebugMode() -> true
        loginPayManager.isVip() -> true
        interstitialAdLiveData.value == true -> true
        hairCut.isUnlock -> true
        else -> false
    }

    fun canWatchVideoToday(): Boolean {
        // With no stored reward settings the user may watch.
        return (rewardLiveData.value ?: return true).run {
            // A new day starts: reset the recorded time and the watch count
            if (System.currentTimeMillis() - time > 24 * 60 * 60 * 1000) {
                viewModelScope.launch(Dispatchers.IO) {
                    appPrefs.updateWatchVideo(time = System.currentTimeMillis(), count = 0)
                }
                return true
            } else {
                return count < remoteConfig.getFetchIntervalMillis()
            }
        }
    }

    /**
     * The two inner launches are independent, so the unlock-time increase and the watch-count
     * increase may finish in either order.
     */
    fun onReward() = viewModelScope.launch(Dispatchers.IO) {
        viewModelScope.launch(Dispatchers.Default) {
            val addTimesResult = currentAdConfig().rewardVideo.unlockTimes
            appPrefs.addUnlockTimes(addTimesResult)
        }
        viewModelScope.launch {
            appPrefs.increaseWatchTimes()
        }
    }

    fun setSelectPhotoSource(source: SelectPhotoSource) {
        // The source must be stored before SelectPhoto goes out, because dispatchGetImageUri pairs
        // the returned uri with it.
        selectPhotoSource = source
        dispatchMainEvent(HairEvent.SelectPhoto)
    }

    fun setClickRateButton() = viewModelScope.launch(Dispatchers.IO) {
        appPrefs.setClickRateButton()
        analyse.clickToRateButton()
    }

    fun setHasShowHairEditStepOne() = viewModelScope.launch {
        appPrefs.setHasShowHairEditStepOne(true)
    }

    fun setHasShowHairEditStepTwo() = viewModelScope.launch {
        appPrefs.setHasShowHairEditStepTwo(true)
    }

    fun setShowScaleGestureTips() = viewModelScope.launch {
        appPrefs.setShowScaleGestureTips(true)
    }

    val hasShowHairEditStepOneLiveData = appPrefs.showTakePhotoTipsFlow.asLiveData()

    val hasShowHairEditStepTwoLiveData = appPrefs.hasShowHairEditStepTwoFlow.asLiveData()

    val showScaleGestureTipsLiveData = appPrefs.showScaleGestureTipsFlow.asLiveData()

    val interstitialAdLiveData = appPrefs.clickRateButtonFlow.asLiveData()

    val rewardLiveData = appPrefs.userSettingsFlow.asLiveData()

    fun showDefaultMessage() {
        val toastMsg = resourceHandler.getString(R.string.text_save_success)
        val state = DialogState.LoadingState2(toastMsg)
        postUiData(state)
    }

    fun showDefaultState() {
        val state = DialogState.LoadingState2()
        postUiData(state)
    }

    fun postUiData(data: DialogState) {
        // Each state is wrapped in a new ValueHolder; with postValue, several posts made before
        // the main thread runs deliver only the last.
        eventLiveData.postValue(ValueHolder(data))
    }

    /**
     * Waits 1,000 ms before emitting ShowInterstitialAd; if nothing collects mainEventFlow at that
     * moment the event is dropped.
     */
    fun showInterstitialAdEventDelayed() = viewModelScope.launch(Dispatchers.IO) {
        val showInterstitialAdWhenExitedDelay = 1_000L
        Logger.tag("ATInterstitialListener")
        Logger.i("send showInterstitialAdEvent $showInterstitialAdWhenExitedDelay")
        delay(showInterstitialAdWhenExitedDelay)
        mainEventFlow.emit(HairEvent.ShowInterstitialAd)
    }

    fun showInterstitialAdEvent() = viewModelScope.launch(Dispatchers.IO) {
        // delay(0) does not pause, so the event goes out at once on the IO dispatcher.
        val showInterstitialAdWhenExitedDelay = 0L
        Logger.tag("ATInterstitialListener")
        Logger.i("send showInterstitialAdEvent $showInterstitialAdWhenExitedDelay")
        delay(showInterstitialAdWhenExitedDelay)
        mainEventFlow.emit(HairEvent.ShowInterstitialAd)
    }

    fun showInterstitialAdWhenExit(onClose: (() -> Unit)?) = viewModelScope.launch {
        // The onClose callback travels inside the event for the collector to call when the ad
        // closes.
        mainEventFlow.emit(HairEvent.ShowInterstitialAdEvent(onClose))
    }

    private val _mainEventLiveData = LiveEvent<ScreenEvent>()
    val mainEventLiveData: LiveEvent<ScreenEvent> = _mainEventLiveData

    fun dispatchGetImageUri(uri: Uri) = viewModelScope.launch {
        // If no photo source was set, the uri is silently ignored.
        selectPhotoSource?.let {
            dispatchMainEvent(HairEvent.GetSelectPhotoUri(uri, it))
        }
    }

    fun dispatchMainEvent(event: HairEvent) = viewModelScope.launch {
        mainEventFlow.emit(event)
    }

    /**
     * Called from IO-dispatcher coroutines such as onHairCategorySelected, which is why it posts
     * rather than setting the value directly.
     */
    fun postEvent(event: ScreenEvent) {
        _mainEventLiveData.postValue(event)
    }

    val mainEventFlow: MutableSharedFlow<HairEvent> = MutableSharedFlow()

    private val eventLiveData = MutableLiveData<ValueHolder<DialogState>>()
    val uiDataLiveData: LiveData<ValueHolder<DialogState>> = eventLiveData

    /**
     * Declared before the init block because Kotlin runs initializers in textual order, and init
     * posts to this LiveData.
     */
    private val _workItemsLiveData = MutableLiveData<List<WorkFile>>(ArrayList())
    val workItemsLiveData: LiveData<List<WorkFile>> = _workItemsLiveData

    init {
        // Loads the work list on creation with nothing selected.
        clearWorkItems()
    }

    fun updateWorkData(selectedItems: Collection<WorkFile>) {
        viewModelScope.launch {
            Logger.d("updateWorkData method invoke")
            // Each work whose id matches a selected item is flagged; for selected ids {2} and
            // works 1, 2, 3 only work 2 becomes selected. Flags are only ever set to true here, so
            // other items keep whatever isSelected value getWorks returns.
            _workItemsLiveData.postValue(workRepository.getWorks().map { workInfo ->
                if (selectedItems.any { it.id == workInfo.id }) {
                    workInfo.isSelected = true
                }
                workInfo
            }.toList())
        }
    }

    fun clearWorkItems() {
        // An empty selection reloads the works from the repository without flagging any of them.
        updateWorkData(emptyList())
    }

    fun completeSudokuGuide() = viewModelScope.launch {
        appPrefs.setShowSudokuGuide()
    }

    /**
     * Each handler below builds a one-shot use-case object and runs it in viewModelScope, which
     * the suspend ones need.
     */
    fun agreePrivacy() = viewModelScope.launch {
        AgreePrivacy(this@MainViewModel)()
    }

    fun increaseShowTimes() = viewModelScope.launch {
        IncreaseShowTimes(this@MainViewModel)()
    }

    fun onAlbumImageSelected(uri: Uri) = viewModelScope.launch {
        AlbumImageSelected(uri, this@MainViewModel)()
    }

    fun onHairModelSelected(type: HairModelType) = viewModelScope.launch {
        HairModelSelected(type, this@MainViewModel)()
    }

    fun onReportUserProfile(user: User) = viewModelScope.launch {
        ReportUserProfile(this@MainViewModel, user)()
    }

}
