/*
 * Holds one menu entry's fields and lets Android pass it between components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them back in
 * the same order: nine strings, two ints, the child flag, then three strings. Both lists must
 * change together. Equality and hashing look only at name, so entries that differ only in their
 * ids count as one in sets and maps.
 */
package com.pelbetro.store.ui.fragments.categories

import android.os.Parcel
import android.os.Parcelable

class ChildCategory(
    val targetName: String?,
    val name: String?,
    val menuId: String?,
    val baseMenuId: String?,
    val key: String?,
    val type: String?,
    val value: String?,
    val action: String?,
    val role: String?,
    val baseMenuOrder: Int,
    val menuLevel: Int,
    val hasChilds: Boolean,
    val backgroundColor :String?,
    val textColor: String?,
    val imagePath :String?
) : Parcelable {
    /**
     * Called through CREATOR. Each read must sit at the same position as its write in
     * writeToParcel, or every later field shifts.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() == 1,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(targetName)
        parcel.writeString(name)
        parcel.writeString(menuId)
        parcel.writeString(baseMenuId)
        parcel.writeString(key)
        parcel.writeString(type)
        parcel.writeString(value)
        parcel.writeString(action)
        parcel.writeString(role)
        parcel.writeInt(baseMenuOrder)
        parcel.writeInt(menuLevel)
        parcel.writeByte(if (hasChilds) 1 else 0)
        parcel.writeString(backgroundColor)
        parcel.writeString(textColor)
        parcel.writeString(imagePath)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equal when both names are null or both are the same string. For example, two "Shoes" entries
     * with different menuId are equal, but a null name and "Shoes" are not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChildCategory) return false
        val category: ChildCategory = other as ChildCategory
        var equal = true
        if (name != null) {
            if (name != category.name) equal = false
        } else {
            if (category.name != null) equal = false
        }
        return equal

    }

    /**
     * Hashes name alone, as equals compares name alone. A null name counts as 0.
     */
    override fun hashCode(): Int {
        return name?.hashCode() ?: 0
    }

    // below functions for Parceleable :)

    companion object CREATOR : Parcelable.Creator<ChildCategory> {
        /**
         * Rebuilds an entry through the Parcel constructor, reading from the parcel's current
         * position.
         */
        override fun createFromParcel(parcel: Parcel): ChildCategory {
            return ChildCategory(parcel)
        }

        override fun newArray(size: Int): Array<ChildCategory?> {
            return arrayOfNulls(size)
        }
    }

}
