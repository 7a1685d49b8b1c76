/*
 * Holds the list for one gender's main detail page: init loads the items from MainPageRepository
 * in a coroutine and posts them, and the other methods then read and edit that same list in place.
 * Because these edits change the list without setting the LiveData again, observers of items are
 * not notified, so updateHairStyle reports its change through onUpdated.
 */
package com.britefen.welderex.ui.main

import android.graphics.Bitmap

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.solveno.common.utils.ResourceHandler
import com.britefen.welderex.R
import com.britefen.welderex.data.HairCut
import com.britefen.welderex.data.HairCutCategory
import com.britefen.welderex.data.HairCutRepository
import com.britefen.welderex.data.LoadingState
import com.britefen.welderex.data.MainPageRepository
import com.britefen.welderex.ui.main.adapter.AdBannerModel
import com.britefen.welderex.ui.main.adapter.AdNativeModel
import com.britefen.welderex.ui.main.adapter.HairStyleModel
import com.britefen.welderex.ui.main.adapter.ImageBannerModel
import com.britefen.welderex.ui.main.adapter.MainItem
import com.britefen.welderex.ui.main.adapter.SectionListModel
import com.britefen.welderex.ui.main.widget.Gender

import com.base.common.utils.EventLiveData
import com.base.common.utils.FileUtils
import com.app.common.AdConstants
import com.app.common.modelImageName
import com.app.ui.main.event.MainEvent

import e0.a.b0
import e0.a.o1.m

import java.io.File

class MainDetailViewModel @ViewModelInject constructor(
  @Assisted private val savedStateHandle: SavedStateHandle,
  private val hairCutRepository: HairCutRepository,
  private val fileUtils: FileUtils,
  private val adConstants: AdConstants,
  private val resourceHandler: ResourceHandler,
  mainPageRepository: MainPageRepository
) : ViewModel() {

  /**
   * Must be in the SavedStateHandle under GENDER_KEY, or the !! throws while the ViewModel is
   * being created.
   */
  val gender = savedStateHandle.get<Gender>(GENDER_KEY)!!

  private val mutableItems = MutableLiveData<MutableList<MainItem>>()
  val items: LiveData<MutableList<MainItem>> = mutableItems


  val modelImagePath: String by lazy { "file:///android_asset/" + gender.modelImageName() }

  private val loadingStates = HashMap<Long, LoadingState>()

  private val mutableEvent = EventLiveData<MainEvent>()
  val event: LiveData<MainEvent> = mutableEvent

  init {
    // postValue may be called from any thread; until it lands, items.value is null and the methods
    // below return early or fall back.
    viewModelScope.launch(b0.a_4) {
      mutableItems.postValue(mainPageRepository.getMainPageItems(gender))
    }
  }

  /**
   * Returns Other when no section is given, items is not loaded yet, or the entry is not a
   * SectionListModel; an out-of-range sectionPosition throws because get is used.
   */
  fun getCategory(sectionPosition: Int?): HairCutCategory {
    return if (sectionPosition != null)
      (items.value?.get(sectionPosition) as? SectionListModel)?.category
        ?: HairCutCategory.Other
    else HairCutCategory.Other
  }

  /**
   * 获取当前需要被更新的model，然后执行transform操作创建一个新的model替换老model，并执行onUpdated回调
   */
  fun updateHairStyle(position: Int, sectionPosition: Int?, hairCut: HairCut, onUpdated: (HairStyleModel) -> Unit, map: (HairCut) -> HairCut) {
    // Example: position 3 with sectionPosition null edits items[3]; with sectionPosition 1 it
    // edits entry 3 inside the section at items[1]. The id check leaves the list unchanged if that
    // slot no longer holds this haircut.
    if (sectionPosition == null) {
      //根列表
      val model = items.value?.getOrNull(position) as? HairStyleModel ?: return
      if (model.hairCut.id == hairCut.id) {
        val newData = model.copy(hairCut = map(model.hairCut))
        items.value?.set(position, newData)
        onUpdated(newData)
      }
    } else {
      //二级列表
      val sectionData = (items.value?.get(sectionPosition) as? SectionListModel) ?: return
      ((sectionData.items.getOrNull(position)) as? HairStyleModel)?.let {
        if (it.hairCut.id == hairCut.id) {
          val newData = it.copy(hairCut = map(it.hairCut))
          (sectionData.items)[position] = newData
          onUpdated(newData)
        }
      }
    }
  }

  /**
   * The Boolean result of the save is passed to the optional callback inside withContext, so the
   * callback runs on that context; if viewModelScope is cancelled first, the callback is never
   * called.
   */
  fun saveBitmapToLocal(bitmap: Bitmap, file: File, callback: ((Boolean) -> Unit)?) {
    viewModelScope.launch(b0.a_4) {
      val success = fileUtils.saveBitmap(bitmap, file)
      withContext(m.b) {
        callback?.invoke(success)
      }
    }
  }

  fun updateHaircutImageSourceData(hairCut: HairCut) {
    viewModelScope.launch {
      hairCutRepository.updateHairCut(hairCut.toEntity())
    }
  }

  /**
   * Matches are collected before any removal so the list is not changed while it is being
   * iterated; the first pass drops image banners titled with the image_banner_all string, the
   * second drops every banner and native ad.
   */
  fun removeDataWhenIsVip() {
    viewModelScope.launch {
      items.value?.let { list ->
        val imageBanner = ArrayList<MainItem>()
        for (item in list) {
          if (item is ImageBannerModel && item.title == resourceHandler.getString(R.string.image_banner_all))
            imageBanner.add(item)
        }
        imageBanner.forEach {
          items.value?.remove(it)
        }
      }

      items.value?.let { list ->
        val ads = ArrayList<MainItem>()
        for (item in list) {
          if (item is AdBannerModel || item is AdNativeModel) {
            ads.add(item)
          }
        }
        ads.reversed().let { ads ->
          ads.forEach {
            items.value?.remove(it)
          }
        }
      }
    }
  }
}
