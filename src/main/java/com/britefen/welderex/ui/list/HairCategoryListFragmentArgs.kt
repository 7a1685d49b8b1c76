/*
 * Rebuilds the navigation arguments for the hair category list screen from a Bundle and wraps the
 * single required MainPageDataParams value. fromBundle is the entry point: it checks the key, then
 * the parameter type, then the value, in that order, and throws an exception rather than returning
 * partial arguments. Equality and hashing depend only on the wrapped parameters.
 */
package com.britefen.welderex.ui.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.britefen.welderex.data.model.MainPageDataParams
import java.io.Serializable

class HairCategoryListFragmentArgs(
    val mainPageDataParams:MainPageDataParams
): NavArgs {
    override fun toString(): String {
        return "HairCategoryListFragmentArgs(" +
                "MAINPAGEDATAPARAMSKEY=$mainPageDataParams" +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HairCategoryListFragmentArgs) return false
        if (mainPageDataParams != other.mainPageDataParams) return false
        return true
    }

    override fun hashCode(): Int {
        return mainPageDataParams.hashCode()
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HairCategoryListFragmentArgs {
            // Sets the bundle's class loader to this app's loader so the custom parameter class
            // can be unmarshalled when it is read.
            bundle.classLoader = HairCategoryListFragmentArgs::class.java.classLoader
            val __mainPageDataParams : MainPageDataParams?
            if (bundle.containsKey("MAIN_PAGE_DATA_PARAMS_KEY")) {
                // This check runs at runtime: if the type is neither Parcelable nor Serializable,
                // UnsupportedOperationException is thrown even though the key is present.
                if (Parcelable::class.java.isAssignableFrom(MainPageDataParams::class.java) ||
                    Serializable::class.java.isAssignableFrom(MainPageDataParams::class.java)) {
                    __mainPageDataParams = bundle.get("MAIN_PAGE_DATA_PARAMS_KEY") as MainPageDataParams?
                    if (__mainPageDataParams == null) {
                        throw IllegalArgumentException("Argument \"MAIN_PAGE_DATA_PARAMS_KEY\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(MainPageDataParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"MAIN_PAGE_DATA_PARAMS_KEY\" is missing and does not have an android:defaultValue")
            }
            return HairCategoryListFragmentArgs(__mainPageDataParams)
        }
    }
}
