/*
 * A list item describing a hair-cut category by title, gender, category and drawable resource, and
 * reporting item type 1. Equality and hashing cover all four fields. The Parcel format writes both
 * enums by name so that CREATOR can rebuild them with valueOf.
 */
package com.britefen.welderex.ui.main

import android.os.Parcel
import android.os.Parcelable
import com.britefen.welderex.data.HairCutCategory
import com.britefen.welderex.ui.main.widget.Gender

class HairCategoryUiModel(
    val title: String, val gender: Gender, val hairCutCategory: HairCutCategory,
    val modelDrawableRes: Int
) : MainItem() {

    override fun getItemType(): Int {
        return 1
    }

    override fun toString(): String {
        return "HairCategoryUiModel(title=$title, gender=$gender, hairCutCategory=$hairCutCategory, modelDrawableRes=$modelDrawableRes)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HairCategoryUiModel) return false

        if (title != other.title) return false
        if (gender != other.gender) return false
        if (hairCutCategory != other.hairCutCategory) return false
        if (modelDrawableRes != other.modelDrawableRes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + gender.hashCode()
        result = 31 * result + hairCutCategory.hashCode()
        // The standard multiply-by-31 combine is used; the drawable id is already an Int, so it is
        // added directly without hashCode().
        result = 31 * result + modelDrawableRes
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the reads in createFromParcel: title, then gender name, then
     * category name, then drawable id.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(gender.name)
        parcel.writeString(hairCutCategory.name)
        parcel.writeInt(modelDrawableRes)
    }

    companion object CREATOR : Parcelable.Creator<HairCategoryUiModel> {
        override fun createFromParcel(parcel: Parcel): HairCategoryUiModel {
            // The !! assumes every string was written non-null, and valueOf throws if a stored
            // name no longer matches an enum constant, for example after a constant is renamed.
            return HairCategoryUiModel(
                parcel.readString()!!, Gender.valueOf(parcel.readString()!!),
                HairCutCategory.valueOf(parcel.readString()!!), parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HairCategoryUiModel?> {
            return arrayOfNulls(size)
        }

    }
}
