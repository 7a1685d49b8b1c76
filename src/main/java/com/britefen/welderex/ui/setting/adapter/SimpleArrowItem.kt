/*
 * A settings row holding an image and a title string resource and reporting item type 1; @Keep
 * retains it during code shrinking.
 */
package com.britefen.welderex.ui.setting.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes

@Keep
data class SimpleArrowItem(@DrawableRes val leftImageRes: Int, @StringRes val title: Int) :
    SettingItem() {
    override fun getItemType(): Int {
        return 1
    }
}
