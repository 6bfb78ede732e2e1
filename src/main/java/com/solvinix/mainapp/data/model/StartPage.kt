/*
 * Holds the five strings shown on the start page, and is Parcelable so it can be passed between
 * Android components.
 */
package com.solvinix.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StartPage(
    val logo: String? = "",
    val guide: String? = "",
    val welcome_1: String? = "",
    val welcome_2: String? = "",
    val slogan: String? = ""
) : Parcelable {
    override fun toString(): String {
        return "StartPage(logo=$logo, guide=$guide, welcome_1=$welcome_1, welcome_2=$welcome_2, slogan=$slogan)"
    }
}
