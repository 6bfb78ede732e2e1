/*
 * Carries one enhance flag between Android components by flattening it into a Parcel as an int and
 * rebuilding it from one.
 */
package com.solvinix.mainapp.aivideo.data

import android.os.Parcel
import android.os.Parcelable

data class AIVideoCreateVeoParamsData(
    var enhance: Boolean = true,
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(if (enhance) 1 else 0)
    }

    /**
     * The flag travels as 1 or 0, and any nonzero int reads back as true, so true goes out as 1
     * and returns as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
    )

    companion object CREATOR : Parcelable.Creator<AIVideoCreateVeoParamsData> {
        override fun createFromParcel(parcel: Parcel): AIVideoCreateVeoParamsData {
            return AIVideoCreateVeoParamsData(parcel)
        }

        override fun newArray(size: Int): Array<AIVideoCreateVeoParamsData?> = arrayOfNulls(size)
    }
}
