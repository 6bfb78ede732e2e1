/*
 * Holds quality, audio and frame-rate options as a Parcelable. writeToParcel and the Parcel
 * constructor handle the fields in the same fixed order, so a rebuilt object gets back the values
 * that were written.
 */
package com.solvinix.mainapp.aivideo.data

import android.os.Parcel
import android.os.Parcelable

data class AIVideoCreateZhipuParamsData(
    var quality: String = "",
    var with_audio: Boolean = false,
    var fps: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(quality)
        writeInt(if (with_audio) 1 else 0)
        writeString(fps)
    }

    /**
     * Reads must follow the write order: quality string, audio int (1 or 0), then fps string. The
     * !! throws on a null string, and the non-null fields never write one.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    companion object CREATOR : Parcelable.Creator<AIVideoCreateZhipuParamsData> {
        override fun createFromParcel(parcel: Parcel): AIVideoCreateZhipuParamsData {
            return AIVideoCreateZhipuParamsData(parcel)
        }

        override fun newArray(size: Int): Array<AIVideoCreateZhipuParamsData?> = arrayOfNulls(size)
    }
}
