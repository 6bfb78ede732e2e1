/*
 * A Parcelable record of user_id, user_name and user_img strings; each defaults to empty, so
 * partial data still builds.
 */
package com.solvinix.mainapp.home.presentation.inspiration.data

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class InspirationUserInfo(val user_id : String = "",
                          val user_name : String = "",
                          val user_img : String = "") : Parcelable
