/*
 * Reads the image viewer's navigation arguments from a Bundle: a required URI array and an
 * optional start page that defaults to 0. It uses the same keys the activity writes.
 */
package com.britefen.welderex.ui.main.imageViewer

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ImageViewerFragmentArgs(
    val IMAGEURILISTKEY: Array<Uri>,
    val INITIALPAGE: Int
) : NavArgs {

    /**
     * A data class compares array properties by reference, so this compares the URI arrays element
     * by element; hashCode and toString follow the same rule.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageViewerFragmentArgs) return false
        if (!IMAGEURILISTKEY.contentEquals(other.IMAGEURILISTKEY)) return false
        if (INITIALPAGE != other.INITIALPAGE) return false
        return true
    }

    override fun hashCode(): Int {
        var result = IMAGEURILISTKEY.contentHashCode()
        // For example, an array with content hash 7 and page 2 gives 31 * 7 + 2 = 219.
        result = 31 * result + INITIALPAGE
        return result
    }

    override fun toString(): String {
        return "ImageViewerFragmentArgs(IMAGEURILISTKEY=${IMAGEURILISTKEY.contentToString()}, INITIALPAGE=$INITIALPAGE)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImageViewerFragmentArgs {
            // Setting the class loader lets the Uri parcelables be read back out of the bundle.
            bundle.classLoader = ImageViewerFragmentArgs::class.java.classLoader
            val __IMAGEURILISTKEY : Array<Uri>?
            if (bundle.containsKey("IMAGE_URI_LIST_KEY")) {
                __IMAGEURILISTKEY =
                    bundle.getParcelableArray("IMAGE_URI_LIST_KEY")?.map { it as Uri }?.toTypedArray()
                if (__IMAGEURILISTKEY == null) {
                    throw IllegalArgumentException("Argument \"IMAGE_URI_LIST_KEY\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"IMAGE_URI_LIST_KEY\" is missing and does not have an android:defaultValue")
            }
            val __INITIALPAGE : Int
            __INITIALPAGE = if (bundle.containsKey("INITIAL_PAGE")) {
                bundle.getInt("INITIAL_PAGE")
            } else {
                0
            }
            return ImageViewerFragmentArgs(__IMAGEURILISTKEY, __INITIALPAGE)
        }
    }
}
