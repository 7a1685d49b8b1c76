/*
 * Handles main events for the hair style screen and acts only on those whose photo source is
 * ChangeHairScreen. A picked photo URI is loaded as a bitmap. On success SetHairBitmapTrue passes
 * it to the view model as a real photo, and on failure ResetViewModelStateOne reports load error
 * 1. A selected bundled model is turned into a ChangeHairCutScreenModel built from its gender and
 * image resource and sent to the view model. Every other HairEvent is ignored.
 */
package com.britefen.welderex.ui.style

import com.britefen.welderex.HairEvent
import com.britefen.welderex.SelectPhotoSource
import com.britefen.welderex.data.HairCutCategory
import com.britefen.welderex.ui.main.widget.Gender
import kotlinx.coroutines.flow.FlowCollector
import region.isAsia

class HairStyleEventCollector(private val fragment: ChangeHairStyleFragment) :
    FlowCollector<HairEvent> {
        override suspend fun emit(value: HairEvent) {
            when (value) {
                is HairEvent.GetSelectPhotoUri -> {
                    // 确保是从本界面请求的
                    if (value.selectPhotoSource == SelectPhotoSource.ChangeHairScreen) {
                        // The URI goes in as its string form, and each of the two actions covers
                        // one outcome of this load.
                        fragment.loadBitmap(
                            path = value.uri.toString(),
                            failAction = ResetViewModelStateOne(fragment),
                            successAction = SetHairBitmapTrue(fragment)
                        )
                    }
                }

                is HairEvent.OnHairModelSelected -> {
                    if (value.selectPhotoSource == SelectPhotoSource.ChangeHairScreen) {
                        // hairModelType supplies both the gender and the bundled person image
                        // resource id used below.
                        val imageSourceType = value.hairModelType
                        // Gender sets the default category, Short for male and Long otherwise, and
                        // picks the bundled model image. isAsia() selects the regional
                        // variant.
                        ChangeHairCutScreenModel(
                            gender = imageSourceType.gender,
                            hairCutCategory = if (imageSourceType.gender == Gender.Male) HairCutCategory.Short else HairCutCategory.Long,
                            modelImagePath = if (imageSourceType.gender == Gender.Male) {
                                // Example: a male model while isAsia() is true gets the Short
                                // category and haircut_model_asia_male.png.
                                if (isAsia()) {
                                    "haircut_model_asia_male.png"
                                } else {
                                    "haircut_model_us_male.png"
                                }
                            } else {
                                // Female, or any gender other than Male, falls here and gets the
                                // Long category.
                                if (isAsia()) {
                                    "haircut_model_asia_female.png"
                                } else {
                                    "haircut_model_us_female.png"
                                }
                            },
                            personImageResId = imageSourceType.imageResId,
                            isNeedCheckCustomBitmapValid = false
                        )
                            .run {
                                // Bundled models never count as custom photos.
                                fragment.hairStyleViewModel.onChangeHairCutScreenModel(this, true)
                            }
                    }
                }

                else -> {
                    // do nothing.
                }
            }
        }
    }
