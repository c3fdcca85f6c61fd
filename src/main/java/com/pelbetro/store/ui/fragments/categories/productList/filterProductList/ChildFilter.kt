/*
 * Holds one selectable filter value with its id, display name, count text and an applied flag, and
 * lets it travel through a Parcel; the parcel constructor and writeToParcel must keep the same
 * field order.
 */
package com.pelbetro.store.ui.fragments.categories.productList.filterProductList

import android.os.Parcel
import android.os.Parcelable

class ChildFilter : Parcelable {
    val id: String?
    val name: String?
    val total: String?
    val applied: Byte

    constructor(
        id: String?,
        name: String?,
        total: String?,
        applied: Byte
    ) {
        this.id = id
        this.name = name
        this.total = total
        this.applied = applied
    }

    /**
     * Reads fields in the order writeToParcel writes them: id, name, total, then applied.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChildFilter) return false

        // Identity rests on name alone, so two entries with different ids but the same name are
        // equal.
        return name == other.name
    }

    override fun hashCode(): Int {
        return name?.hashCode() ?: 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(total)
        dest.writeByte(applied)
    }

    companion object CREATOR : Parcelable.Creator<ChildFilter> {
        override fun createFromParcel(parcel: Parcel): ChildFilter {
            return ChildFilter(parcel)
        }

        override fun newArray(size: Int): Array<ChildFilter?> {
            return arrayOfNulls(size)
        }
    }
}
