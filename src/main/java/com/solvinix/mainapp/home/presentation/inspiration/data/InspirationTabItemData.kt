/*
 * A Parcelable pair of category_key and category_name strings, both empty by default.
 */
package com.solvinix.mainapp.home.presentation.inspiration.data

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class InspirationTabItemData(val category_key : String = "",
                                  val category_name : String = "") : Parcelable
