/*
 * Holds the navigation argument for the haircut-change screen: fromBundle reads the required
 * screen model from a Bundle and wraps it.
 */
package com.britefen.welderex.ui.style

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
data class ChangeHairStyleFragmentArgs(val CHANGEHAIRCUTSCREENMODEL: ChangeHairCutScreenModel) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeHairStyleFragmentArgs {
            // The class loader is set before reading so that a Parcelable or Serializable value of
            // this app's classes can be unmarshalled.
            bundle.classLoader = ChangeHairStyleFragmentArgs::class.java.classLoader
            val transHairType = if (bundle.containsKey("CHANGE_HAIRCUT_SCREEN_MODEL")) {
                // This tests the model type itself, so if the type implements neither interface,
                // every bundle that has the key fails here.
                if (!Parcelable::class.java.isAssignableFrom(ChangeHairCutScreenModel::class.java) && !Serializable::class.java.isAssignableFrom(ChangeHairCutScreenModel::class.java)) {
                    throw UnsupportedOperationException(
                        "${ChangeHairCutScreenModel::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null is rejected just like a missing key,
                // because the argument has no default.
                bundle.get("CHANGE_HAIRCUT_SCREEN_MODEL") as ChangeHairCutScreenModel?
                    ?: throw IllegalArgumentException("Argument \"CHANGE_HAIRCUT_SCREEN_MODEL\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"CHANGE_HAIRCUT_SCREEN_MODEL\" is missing and does not have an android:defaultValue")
            }
            return ChangeHairStyleFragmentArgs(transHairType)
        }
    }
}
