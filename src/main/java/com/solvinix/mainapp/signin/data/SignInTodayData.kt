/*
 * Parcelable payload of the today sign-in status query, with zero constructor defaults.
 */
package com.solvinix.mainapp.signin.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class SignInTodayData(
        val sign_day: Int = 0,
        val integral_num: Int = 0,
        val status: Int = 0
) : Parcelable
