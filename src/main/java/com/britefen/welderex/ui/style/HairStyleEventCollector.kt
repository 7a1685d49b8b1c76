package com.britefen.welderex.ui.style

import com.britefen.welderex.HairEvent
import com.britefen.welderex.SelectPhotoSource
import com.britefen.welderex.data.HairCutCategory
import com.britefen.welderex.ui.main.widget.Gender
import kotlinx.coroutines.flow.FlowCollector
import util.PackageUtil

class HairStyleEventCollector(private val fragment: ChangeHairStyleFragment) :
    FlowCollector<HairEvent> {
        /**
         * Other screens emit into the same flow. Each case checks the source so that only requests
         * from this screen act.
         */
        override suspend fun emit(value: HairEvent) {
            when (value) {
                is HairEvent.GetSelectPhotoUri -> {
                    // 确保是从本界面请求的
                    if (value.selectPhotoSource == SelectPhotoSource.ChangeHairScreen) {
                        // A failure reports code 1, and a success replaces the source bitmap with
                        // a toast.
                        fragment.loadBitmap(
                            imageSource = value.uri.toString(),
                            onFailed = ResetViewModelStateOne(fragment),
                            onResourceReady = SetHairBitmapTrue(fragment)
                        )
                    }
                }

                is HairEvent.OnHairModelSelected -> {
                    if (value.selectPhotoSource == SelectPhotoSource.ChangeHairScreen) {
                        val imageSourceType = value.hairModelType
                        // Gender sets the default category, Short for male and Long otherwise, and
                        // picks the bundled model image. PackageUtil.isAsia selects the regional
                        // variant.
                        ChangeHairCutScreenModel(
                            gender = imageSourceType.gender,
                            category = if (imageSourceType.gender == Gender.Male) HairCutCategory.Short else HairCutCategory.Long,
                            imageSource = if (imageSourceType.gender == Gender.Male) {
                                if (PackageUtil.isAsia) {
                                    "haircut_model_asia_male.png"
                                } else {
                                    "haircut_model_us_male.png"
                                }
                            } else {
                                if (PackageUtil.isAsia) {
                                    "haircut_model_asia_female.png"
                                } else {
                                    "haircut_model_us_female.png"
                                }
                            },
                            sourceType = imageSourceType.imageResId,
                            isUnlock = true,
                            isCustomPhoto = false
                        )
                            .run {
                                // Bundled models are always unlocked and never count as custom
                                // photos.
                                fragment.hairStyleViewModel.setScreenModel(this, true)
                            }
                    }
                }

                else -> {
                    // do nothing.
                }
            }
        }
    }
