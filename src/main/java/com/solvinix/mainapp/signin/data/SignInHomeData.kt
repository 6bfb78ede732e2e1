/*
 * Parcelable payload of the task status call: the per-day records, today's and tomorrow's amounts,
 * and today's status.
 */
package com.solvinix.mainapp.signin.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class SignInHomeData(
        val sign_record: List<SignInHomeItemData> = emptyList(),
        val today_integral_num: Int = 0,
        val tomorrow_integral_num: Int = 0,
        val today_sign_status: Int = 0
) : Parcelable
