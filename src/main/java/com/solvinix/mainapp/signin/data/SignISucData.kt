/*
 * Parcelable result of the sign-in call; its constructor defaults are zero.
 */
package com.solvinix.mainapp.signin.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class SignISucData(
        val sign_day: Int = 0,
        val integral_num: Int = 0
) : Parcelable
