package com.solvinix.mainapp.home.presentation.learning.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One course group of the learning home (study/home groups): its key opens the group's class list.
 */
@Parcelize
data class ClassEntryGroupData(
    val group_key: String = "",
    val group_name: String = "",
    val group_desc: String = "",
    val group_icon2: String = "",
    val bottom_text: String = "",
    val company_wxs: CompanyWxData = CompanyWxData(),
) : Parcelable
