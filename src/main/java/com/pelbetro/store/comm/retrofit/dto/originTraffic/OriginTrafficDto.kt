/*
 * Holds a list of destinations plus two nullable partner strings and copies them to and from an
 * Android Parcel. The list is written first, then the two strings, and reading follows that order.
 */
package com.pelbetro.store.comm.retrofit.dto.originTraffic

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class OriginTrafficDto(
    val destination: MutableList<DestinationDto>,
    val partnerDescription: String?,
    val partnerKey: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        ArrayList<DestinationDto>().also { parcel.readList(it, DestinationDto::class.java.classLoader) },
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeList tags each element with its type, which is why readList needs the class loader.
        parcel.writeList(destination)
        parcel.writeString(partnerDescription)
        parcel.writeString(partnerKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OriginTrafficDto> {
        override fun createFromParcel(parcel: Parcel): OriginTrafficDto {
            return OriginTrafficDto(parcel)
        }

        override fun newArray(size: Int): Array<OriginTrafficDto?> {
            return arrayOfNulls(size)
        }
    }


}
