/*
 * One day's entry in SignInHomeData.sign_record, including whether it is today.
 */
package com.solvinix.mainapp.signin.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class SignInHomeItemData(
        val sign_day: Int = 0,
        val integral_num: Int = 0,
        val status: Int = 0,
        val is_today: Boolean = false
) : Parcelable
