/*
 * Enumerates hairstyle categories, each with an asset-name prefix, a display string resource and a
 * female flag. GsF/GsM and DdF/DdM share the same prefix and string and differ only in isFemale,
 * so assetPrefix alone does not identify one constant; lookups need the prefix together with the
 * gender.
 */
package com.britefen.welderex.data

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import com.britefen.welderex.R

@Immutable
enum class HairStyle(
    val assetPrefix: String,
    @StringRes
    val nameResId: Int,
    val isFemale: Boolean
) {
    Zx("Zx_", R.string.str_category_zx, true),
    Zc("Zc_", R.string.str_category_zc, false),
    GsF("Gs_", R.string.str_category_gs, true),
    GsM("Gs_", R.string.str_category_gs, false),
    Sn("Sn_", R.string.str_category_sn, true),
    Tm("Tm_", R.string.str_category_tm, true),
    Yy("Yy_", R.string.str_category_yy, true),
    DdF("Dd_", R.string.str_category_dd, true),
    DdM("Dd_", R.string.str_category_dd, false),
    Ml("Ml_", R.string.str_category_ml, false),
    Wy("Wy_", R.string.str_category_wy, false),
    Yg("Yg_", R.string.str_category_yg, false);
}
