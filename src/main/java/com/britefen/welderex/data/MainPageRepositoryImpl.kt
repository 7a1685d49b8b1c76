/*
 * Builds the adapter item lists for the main page from haircut data. getMainItems and
 * getMainItemsByCategory wrap haircuts as adaptive-width models, and getMainItemsByGender hands
 * off to getMainItemList. getMainItemList reads the review and user preferences once, to decide
 * whether ads and the VIP banner show. It then groups the gender's haircuts into per-category
 * lists. Finally it walks a per-gender layout decoded from remote config JSON, adding banners,
 * ads, titled section lists and a full grid in the layout's order.
 */
package com.britefen.welderex.data

import android.content.Context
import com.britefen.welderex.R
import com.britefen.welderex.analyse.RemoteConfig
import com.britefen.welderex.ui.main.adapter.AdNativeModel
import com.britefen.welderex.ui.main.adapter.HairStyleModel
import com.britefen.welderex.ui.main.adapter.ImageBannerModel
import com.britefen.welderex.ui.main.adapter.MainItem
import com.britefen.welderex.ui.main.adapter.SectionListModel
import com.britefen.welderex.ui.main.adapter.SectionTitleModel
import com.britefen.welderex.ui.main.adapter.WidthMode
import com.britefen.welderex.ui.main.widget.Gender
import com.britefen.user.data.prefs.ReviewPreference
import com.britefen.user.data.prefs.UserPreference
import dagger.hilt.android.qualifiers.ApplicationContext
import account.isVip
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import logging.Logger
import app.welderex.models.MainPageModelListType
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hilt supplies one shared instance, with every dependency injected through the constructor.
 */
@Singleton
class MainPageRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val hairCutRepository: HairCutRepository,
    private val reviewPreference: ReviewPreference,
    private val userPreference: UserPreference,
    private val remoteConfig: RemoteConfig,
    private val gson: Gson
) : MainPageRepository {

    init {
        // Remote hairstyle images are served from the base URL setting.
        ImageSourceType.baseUrl = remoteConfig.baseUrl
    }

    override suspend fun getMainItems(): List<MainItem> {
        // Reads collected haircuts straight from the data source and keeps their order, with no
        // gender or category applied.
        return hairCutRepository.dataSource.getCollectedHairCuts().map { it.toHairStyleModel() }
    }

    override suspend fun getMainItemsByCategory(
        gender: Gender,
        category: HairCutCategory,
        filter: ((HairCut) -> Boolean)?,
    ): List<MainItem> {
        // Gender, category and the optional predicate are all applied inside HairCutRepository.
        return hairCutRepository.getHairCutsByCategory(gender, category, filter)
            .map { it.toHairStyleModel() }
    }

    override suspend fun getMainItemsByGender(
        gender: Gender,
        filter: ((HairCut) -> Boolean)?
    ): List<MainItem> {
        return getMainItemList(gender, filter)
    }

    /**
     * Adaptive is the default here, while the grouped section lists build Fixed-width models
     * directly.
     */
    private fun HairCut.toHairStyleModel(widthMode: WidthMode = WidthMode.Adaptive): HairStyleModel =
        HairStyleModel(this, widthMode)

    suspend fun getMainItemList(
        gender: Gender,
        filter: ((HairCut) -> Boolean)?,
    ): List<MainItem> {
        // Filled in layout order and returned as the page.
        val resultList = mutableListOf<MainItem>()
        val categoryMap = hashMapOf<HairCutCategory, MutableList<HairStyleModel>>()
        // A null first emission counts as no update needed.
        val needsUpdate = reviewPreference.needsUpdateFlow.first() ?: false
        // No stored user counts as not VIP, so ads stay on.
        val isVip = userPreference.observeUser().first()?.isVip() ?: false
        // For example, needsUpdate false and isVip true gives showAd false, hiding both the native
        // ad and the VIP banner.
        val showAd = !needsUpdate && !isVip

        // The repository is asked for the whole gender, and the caller's predicate is applied
        // locally afterwards.
        hairCutRepository.getHairCutsByFilter(gender, null)
            .let { if (filter != null) it.filter(filter) else it }
            .also { collection ->
            collection.forEach { hairCut ->
                val bean = HairStyleModel(hairCut, WidthMode.Fixed)
                // Every haircut goes into its length category and may also join other lists, so
                // one model can appear in up to four lists. For example, a curly, free, top
                // haircut lands in its length list, Curly and FreeAndRecommend.
                categoryMap.getOrPut(hairCut.hairLengthStyle) { mutableListOf() }.add(bean)
                if (hairCut.isCurl) {
                    categoryMap.getOrPut(HairCutCategory.Curly) { mutableListOf() }.add(bean)
                }
                if (hairCut.isPersonal) {
                    categoryMap.getOrPut(HairCutCategory.Personality) { mutableListOf() }.add(bean)
                }
                // Both flags are required; free alone is not enough.
                if (hairCut.isFree && hairCut.isTop) {
                    categoryMap.getOrPut(HairCutCategory.FreeAndRecommend) { mutableListOf() }
                        .add(bean)
                }
            }
            // If no haircut survives filtering, the remote layout is never read and an empty list
            // is returned.
            if (collection.isNotEmpty()) {
                val json = remoteConfig.getGenderUrl(gender)
                // Entries are handled in JSON order, so the remote config sets the page order.
                val mainPageModelList: List<MainPageModel> =
                    gson.fromJson(json, MainPageModelListType().type)
                mainPageModelList.forEach { item ->
                    Logger.tag("mainPageModelList")
                    Logger.debug("mode is $item")
                    // None and BannerAd fall to the else branch and add nothing.
                    when (item.type) {
                        MainPageType.BannerVip ->
                            if (!needsUpdate && !isVip) {
                                resultList.add(
                                    ImageBannerModel(
                                        context.getString(R.string.vip_banner),
                                        R.drawable.banner_vip
                                    )
                                )
                            }

                        MainPageType.NativeAd -> if (showAd) resultList.add(AdNativeModel())
                        // The sudoku and sharing banners are added whatever the ad state.
                        MainPageType.Sudoku -> resultList.add(
                            ImageBannerModel(
                                context.getString(R.string.sudoku),
                                R.drawable.banner_sudoku
                            )
                        )

                        MainPageType.BannerHairDistributionPlatform -> resultList.add(
                            ImageBannerModel(
                                context.getString(R.string.hair_distribution_banner),
                                R.drawable.ic_share_hairstyles
                            )
                        )

                        // A section without a category ends the page here
                        MainPageType.SectionHaircutListHorizontal -> item.category?.also { category ->
                            categoryMap[category]?.also { list ->
                                resultList.add(
                                    SectionTitleModel(
                                        context.getString(category.labelRes),
                                        context.getString(R.string.view_all)
                                    )
                                )
                                // The title and list are added as a pair only when the category
                                // has at least one haircut. A category with no haircuts is skipped
                                // and the loop goes on.
                                resultList.add(SectionListModel(category, list))
                            }
                        } ?: return resultList

                        MainPageType.SectionHaircutListGrid -> {
                            resultList.add(
                                SectionTitleModel(
                                    context.getString(R.string.haircut_list),
                                    ""
                                )
                            )
                            // The grid repeats every filtered haircut ungrouped, at adaptive
                            // width, under a title with empty action text.
                            resultList.addAll(collection.map { it.toHairStyleModel() })
                        }

                        else -> {}
                    }
                }
            }
        }
        // Reached after the whole layout is walked, or at once when no haircut matched.
        return resultList
    }
}
