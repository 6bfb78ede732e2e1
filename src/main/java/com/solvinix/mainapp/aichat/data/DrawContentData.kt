/*
 * Parcelable holder for an image URL and thumbnail URL, with width and height defaulting to 1024.
 */
package com.solvinix.mainapp.aichat.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DrawContentData(var url: String = "", var thumb_url: String = "", var width: Int = 1024, var height: Int = 1024) : Parcelable {

}
