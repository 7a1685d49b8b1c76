/*
 * Describes a parcelable image by its original and thumbnail paths plus the ImageSourceType that
 * says where they live.
 */
package com.britefen.welderex.data

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
data class ImageSource(
    val original: String,
    val fileName: String,
    val type: ImageSourceType,
    val thumbnail: String
) : Parcelable {
    /**
     * Local paths are used as they are; any other type puts type.url in front. For example,
     * Remote1 with no baseUrl set turns "a.jpg" into its host followed by "a.jpg".
     */
    val originalUri get() = if (type == ImageSourceType.Local) original else type.url + original

    val thumbnailUri get() = if (type == ImageSourceType.Local) thumbnail else type.url + thumbnail

    companion object {
        val localSource = ImageSource("", "", ImageSourceType.Local, "")
        val remoteSource1 = ImageSource("", "", ImageSourceType.Remote1, "")
    }
}
