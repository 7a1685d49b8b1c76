/*
 * A list item that carries only a height and reports item type 2, so an adapter can tell it from
 * other MainItem kinds; it travels through a Parcel as a single int.
 */
package com.britefen.welderex.ui.main

import android.os.Parcel
import android.os.Parcelable

class BlankItem(val height: Int) : MainItem() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlankItem> = BlankItemCreator()
    }

    class BlankItemCreator : Parcelable.Creator<BlankItem> {
        override fun createFromParcel(parcel: Parcel): BlankItem {
            // Reads back the one int that writeToParcel writes, so the two must stay in step.
            return BlankItem(parcel.readInt())
        }

        override fun newArray(size: Int): Array<BlankItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun getItemType(): Int {
        return 2
    }

    override fun toString(): String {
        return "BlankItem(height=$height)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlankItem) return false
        return height == other.height
    }

    override fun hashCode(): Int {
        // Height alone decides equality, so using it as the hash keeps the hashes of equal items
        // equal.
        return height
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(height)
    }

}
