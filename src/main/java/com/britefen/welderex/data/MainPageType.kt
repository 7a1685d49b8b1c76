/*
 * Names the kinds of main-page block that the remote layout JSON can list, each with a numeric id.
 * The enum is parcelable and @Keep spares it from code shrinking.
 */
package com.britefen.welderex.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
enum class MainPageType(val id: Int) : Parcelable {
    None(0),
    BannerVip(1),                           // 广告Banner：VIP
    BannerHairDistributionPlatform(2),      // 广告Banner：共享平台
    BannerAd(3),                            // 广告Banner
    NativeAd(4),                            // 广告信息流
    SectionHaircutListHorizontal(5),       // 发型列表 水平
    SectionHaircutListGrid(6),             // 单个发型网格
    Sudoku(7);                              // 数独

    companion object
}
