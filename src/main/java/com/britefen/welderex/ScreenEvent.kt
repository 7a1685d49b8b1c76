/*
 * Navigation events from the main screen: one carries the hair style edit screen model, the other
 * an image viewer start position and the URIs to show.
 */
package com.britefen.welderex

import com.britefen.welderex.ui.style.ChangeHairCutScreenModel

sealed class ScreenEvent {
    data class MainToHairStyleEdit(
        val screenModel: ChangeHairCutScreenModel,
    ) : ScreenEvent()

    data class MainToImageViewer(
        val position: Int = 0,
        val uriData: Array<UriData>
    ) : ScreenEvent() {
        // The array is compared by content, not by reference.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Compares runtime classes, so only another MainToImageViewer can be equal.
            if (javaClass != other?.javaClass) return false

            other as MainToImageViewer

            if (position != other.position) return false
            if (!uriData.contentEquals(other.uriData)) return false

            return true
        }

        /**
         * Mixes position and the array's content hash with factor 31, so events equal under equals
         * hash alike; position 2 gives 62 plus the content hash.
         */
        override fun hashCode(): Int {
            var result = position
            result = 31 * result + uriData.contentHashCode()
            return result
        }
    }
}
