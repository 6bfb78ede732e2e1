package com.app.base.data.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** The user's credit ("Lingli") account. */
@Parcelize
data class IntegralData(var balance: Int = 0) : Parcelable
