package com.solvinix.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Price description of a plan: default for a single purchase, auto_renew for a renewing one.
 */
@Parcelize
data class RightsInfo(
    val default: String = "",
    val auto_renew: String = ""
) : Parcelable
