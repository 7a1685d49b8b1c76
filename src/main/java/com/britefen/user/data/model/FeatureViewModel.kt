/*
 * Holds one drawable image ID plus string title and subtitle resource IDs.
 */
package com.britefen.user.data.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class FeatureViewModel(
    @DrawableRes val image: Int,
    @StringRes val title: Int,
    @StringRes val subTitle: Int,
)
