/*
 * Parcelable tag-and-text pair; both strings default to empty.
 */
package com.app.base.data.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Tip(
    val tag: String = "",
    val text: String = ""
) : Parcelable
