/*
 * Holds five nullable destination strings and copies them to and from an Android Parcel. The
 * secondary constructor and writeToParcel must keep the same field order.
 */
package com.pelbetro.store.comm.retrofit.dto.originTraffic

import android.os.Parcel
import android.os.Parcelable

data class DestinationDto(
    val channel: String?,
    val language: String?,
    val languageDescription: String?,
    val store: String?,
    val storeDescription: String?,
): Parcelable {
    /**
     * Reads the strings in exactly the order writeToParcel writes them, so reordering either side
     * would shift values into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channel)
        parcel.writeString(language)
        parcel.writeString(languageDescription)
        parcel.writeString(store)
        parcel.writeString(storeDescription)
    }

    /**
     * Zero states that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this static CREATOR when unparcelling, and newArray returns an all-null
     * array for the platform to fill.
     */
    companion object CREATOR : Parcelable.Creator<DestinationDto> {
        override fun createFromParcel(parcel: Parcel): DestinationDto {
            return DestinationDto(parcel)
        }

        override fun newArray(size: Int): Array<DestinationDto?> {
            return arrayOfNulls(size)
        }
    }


}
