/*
 * Two gender values, parcelable so they can be put into Bundles and Intents.
 */
package com.britefen.welderex.ui.main.widget

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class Gender : Parcelable {
    Male, Female
}
