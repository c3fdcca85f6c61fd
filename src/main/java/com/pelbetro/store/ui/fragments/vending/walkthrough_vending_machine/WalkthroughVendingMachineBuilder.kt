/*
 * Carries walkthrough setup as a Parcelable so it can pass through a Bundle: two resource id
 * arrays and a start position. writeToParcel and the Parcel constructor must read and write in the
 * same order: bgRes, titleRes, then startPos.
 */
package com.pelbetro.store.ui.fragments.vending.walkthrough_vending_machine

import android.os.Parcel
import android.os.Parcelable

class WalkthroughVendingMachineBuilder(
    val bgRes: IntArray,
    val titleRes: IntArray,
    val startPos: Int
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel wrote them. If an array was written as null,
     * createIntArray returns null and the !! throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.createIntArray()!!,
        parcel.createIntArray()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeIntArray(bgRes)
        parcel.writeIntArray(titleRes)
        parcel.writeInt(startPos)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the outer class the static CREATOR field that Android
     * looks up when it unparcels this type.
     */
    companion object CREATOR : Parcelable.Creator<WalkthroughVendingMachineBuilder> {
        override fun createFromParcel(parcel: Parcel): WalkthroughVendingMachineBuilder {
            return WalkthroughVendingMachineBuilder(parcel)
        }

        override fun newArray(size: Int): Array<WalkthroughVendingMachineBuilder?> {
            return arrayOfNulls(size)
        }
    }

}
