/*
 * Rebuilds the navigation argument for FeedBackWebViewFragment from a Bundle by checking that the
 * "FEED_BACK_SCREEN_TYPE" key exists, reading its value as a WebViewModel and wrapping it in this
 * data class.
 */
package com.solveno.common.webview

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class FeedBackWebViewFragmentArgs(
    val FEEDBACKSCREENTYPE: WebViewModel,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedBackWebViewFragmentArgs {
            // The class loader is set before reading so the stored WebViewModel can be
            // unmarshalled.
            bundle.classLoader = FeedBackWebViewFragmentArgs::class.java.classLoader
            // A missing key throws IllegalArgumentException.
            if (!bundle.containsKey("FEED_BACK_SCREEN_TYPE")) {
                throw IllegalArgumentException("Required argument \"FEED_BACK_SCREEN_TYPE\" is missing and does not have an android:defaultValue")
            }
            return FeedBackWebViewFragmentArgs(
                when {
                    // The branch depends on whether WebViewModel is Parcelable or Serializable. A
                    // present key holding null throws IllegalArgumentException, and a type that is
                    // neither throws UnsupportedOperationException.
                    Parcelable::class.java.isAssignableFrom(WebViewModel::class.java) ||
                            Serializable::class.java.isAssignableFrom(WebViewModel::class.java) ->
                        bundle["FEED_BACK_SCREEN_TYPE"] as WebViewModel?
                            ?: throw IllegalArgumentException("Argument \"FEED_BACK_SCREEN_TYPE\" is marked as non-null but was passed a null value.")
                    else -> throw UnsupportedOperationException("${WebViewModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            )
        }
    }
}
