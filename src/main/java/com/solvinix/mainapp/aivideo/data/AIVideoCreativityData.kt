/*
 * Wraps a list of tip items and an error message on the paging base, and flattens them to a Parcel
 * as an item count, then each item, then the error. Rebuilding reads the count and creates that
 * many items through the creator of the item class.
 */
package com.solvinix.mainapp.aivideo.data

import android.os.Parcel
import android.os.Parcelable
import com.app.base.data.api.NewPagingBase

data class AIVideoCreativityData(
    val items: List<AIVideoTipItemData> = listOf(),
    val error: String = "",
) : NewPagingBase(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // list size first, then each item
        writeInt(items.size)
        for (item in items) item.writeToParcel(parcel, 0)
        writeString(error)
    }

    /**
     * Two items, for example, are read as the count 2, then two item records, then the error
     * string.
     */
    constructor(parcel: Parcel) : this(
        ArrayList<AIVideoTipItemData>().apply { for (i in 0 until parcel.readInt()) add(TIP_CREATOR.createFromParcel(parcel)) },
        parcel.readString()!!,
    )

    companion object CREATOR : Parcelable.Creator<AIVideoCreativityData> {
        // The item's generated creator (Parcelize adds it for the JVM only).
        @Suppress("UNCHECKED_CAST")
        private val TIP_CREATOR = AIVideoTipItemData::class.java.getField("CREATOR").get(null)
            as Parcelable.Creator<AIVideoTipItemData>

        override fun createFromParcel(parcel: Parcel): AIVideoCreativityData {
            return AIVideoCreativityData(parcel)
        }

        override fun newArray(size: Int): Array<AIVideoCreativityData?> = arrayOfNulls(size)
    }
}
