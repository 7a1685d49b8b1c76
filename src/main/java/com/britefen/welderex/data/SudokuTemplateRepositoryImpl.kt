/*
 * Supplies a fixed catalogue of six hair templates, three female and three male, and publishes
 * them through a Flow. Each template pairs a gender with nine PNG file names and a thumbnail
 * drawable resource. Both lists are built lazily on first use and then kept by the instance.
 * getTemplates is the only way out: it interleaves the two lists and emits the result once.
 */
package com.britefen.welderex.data

import app.welderex.models.SudokuHairTemplate
import com.britefen.welderex.R
import com.britefen.welderex.data.local.AppDatabase
import com.britefen.welderex.ui.main.widget.Gender
import com.britefen.user.data.prefs.ReviewPreference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scoped as a singleton, so each lazy list below is built at most once for the injector's lifetime
 * and every caller gets the same list instances.
 */
@Singleton
class SudokuTemplateRepositoryImpl @Inject constructor(
    appDatabase: AppDatabase,
    appPrefs: ReviewPreference
) : SudokuTemplateRepository {

    /**
     * Three female templates, each holding nine file names written in three groups of three,
     * followed by its thumbnail. The list is built on the first read, which is the first
     * getTemplates call.
     */
    private val femaleTemplateList by lazy {
        listOf(
            SudokuHairTemplate(
                Gender.Female,
                listOf(
                    "3012.1001_W_Top_V_G_Lo_Yy_Net_38.png",
                    "3006.1004_W_V_G_Cu_Ba_Lo_Sn_Net_76.png",
                    "3010.1002_W_Top_V_G_Cu_Lo_Tm_Net_6.png",

                    "3006.1001_W_Top_V_G_Ba_Me_Sn_Net_28.png",
                    "3039.1001_W_V_G_Ba_Me_Sn_Net_36.png",
                    "3018.1003_W_V_G_Me_Zx_Net_43.png",

                    "3010.1001_W_Top_V_G_Ba_Sh_Tm_Net_20.png",
                    "3039.1003_W_V_G_Ba_Me_Sn_Net_42.png",
                    "3039.1004_W_V_Me_Sn_Net_15.png"
                ),
                R.drawable.thumb_female_template_1
            ),
            SudokuHairTemplate(
                Gender.Female,
                listOf(
                    "3012.1005_W_Top_V_G_Cu_Ba_Lo_Yy_Net.png",
                    "3012.1004_W_Top_V_Try_G_Cu_Lo_Yy_Net.png",
                    "3000.1002_W_Top_V_Try_G_Cu_Lo_Gs_Net_10.png",

                    "3014.1005_W_Top_V_G_Ba_Me_Zx_Net_12.png",
                    "3039.1013_W_V_Ba_Me_Sn_Net_51.png",
                    "3018.1004_W_V_G_Cu_Me_Zx_Net_18.png",

                    "3051.1017_W_V_Cu_Me_Gs_Net_29.png",
                    "1006.1002_W_F_Me_Sn_Net_75.png",
                    "3052.1131_W_Top_V_G_Lo_Sn_Net.png"
                ),
                R.drawable.thumb_female_template_2
            ),
            SudokuHairTemplate(
                Gender.Female,
                listOf(
                    "3010.1002_W_V_Ba_Sh_Gs_Net.png",
                    "997.1003_W_Top_F_Ba_Sh_Gs_Net.png",
                    "3052.1210_W_Top_V_G_Ba_Sh_Gs_Net.png",

                    "3052.1206_W_V_Cu_Ba_Sh_Gs_Net.png",
                    "3003_W_Top_V_G_Me_Gs_75.png",
                    "3007_W_Top_V_G_Ba_Me_Sn_78.png",

                    "3000.1001_W_Top_V_G_Cu_Ba_Me_Gs_Net_3.png",
                    "3000.1005_W_V_G_Sh_Gs_Net_64.png",
                    "3017_W_Top_V_G_Cu_Me_Zx_31.png"
                ),
                R.drawable.thumb_female_template_3
            )
        )
    }

    /**
     * Three male templates with the same shape as the female list. getTemplates pairs them by
     * position with the female entries, so this list's order decides which male template follows
     * which female one.
     */
    private val maleTemplateList by lazy {
        listOf(
            SudokuHairTemplate(
                Gender.Male,
                listOf(
                    "1000.1002_M_Top_F_Ba_Sh_Gs_Net.png",
                    "1000.1000_M_Top_F_Ba_Me_Gs_Net.png",
                    "3000.1008_M_Top_V_Ba_Sh_Gs_Net.png",

                    "3015.1126_M_V_Sh_Yg_Net.png",
                    "3015.1180_M_V_Sh_Ml_Net.png",
                    "3015.1064_M_V_Ba_Sh_Gs_Net.png",

                    "3000.1001_M_Top_V_Cu_Ba_Me_Wy_Net.png",
                    "3015.1132_M_V_Sh_Yg_Net.png",
                    "3000.1009_M_Top_V_Ba_Me_Gs_Net.png"
                ),
                R.drawable.thumb_male_template_1
            ),
            SudokuHairTemplate(
                Gender.Male,
                listOf(
                    "3015.1009_M_V_Ba_Me_Gs_Net.png",
                    "3015.1179_M_V_Sh_Yg_Net.png",
                    "3049_M_V_Ba_Me_Gs_62.png",

                    "3015.1142_M_V_Cu_Ba_Me_Gs_Net.png",
                    "3015.1099_M_V_Ba_Sh_Gs_Net.png",
                    "3015.1014_M_V_Ba_Me_Gs_Net.png",

                    "3015.1141_M_V_Ba_Me_Gs_Net.png",
                    "3000.1004_M_Top_V_Ba_Me_Gs_Net.png",
                    "3015.1175_M_V_Ba_Me_Zc_Net.png"
                ),
                R.drawable.thumb_male_template_2
            ),
            SudokuHairTemplate(
                Gender.Male,
                listOf(
                    "3007_M_Top_V_Try_G_Sh_Ml_13.png",
                    "3000.1005_M_Top_V_Me_Gs_Net.png",
                    "3014_M_Top_V_G_Sh_Zc_4.png",

                    "3006_M_Top_V_Try_G_Cu_Sh_Ml_10.png",
                    "3015.1044_M_V_Ba_Sh_Gs_Net.png",
                    "3015.1168_M_V_Sh_Yg_Net.png",

                    "3010_M_Top_V_G_Ba_Me_Wy_59.png",
                    "1008_M_F_Sh_Gs_74.png",
                    "3015.1163_M_V_Me_Gs_Net.png"
                ),
                R.drawable.thumb_male_template_3
            )
        )
    }

    /**
     * zip pairs entries by index and stops at the shorter list, so any unmatched extra template on
     * either side would be dropped. With three and three the result has six entries: F1, M1, F2,
     * M2, F3, M3.
     */
    override fun getTemplates(): Flow<List<SudokuHairTemplate>> {
        // Alternates female and male templates
        val result = femaleTemplateList.zip(maleTemplateList)
            .map { listOf(it.first, it.second) }
            .flatten()
        // flowOf emits this single list and then completes, so collectors never see later changes.
        return flowOf(result)
    }
}
