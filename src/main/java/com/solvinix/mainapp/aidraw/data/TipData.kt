/*
 * Parcelable tip entry whose content, title and thumbnail all default to empty strings.
 */
package com.solvinix.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TipData(
    val content: String = "",
    val title: String = "",
    val imagine_thum: String = ""
) : Parcelable
