/*
 * Carries one course entry as a Parcelable record, so it can travel inside an Intent or Bundle.
 */
package com.solvinix.mainapp.home.presentation.learning.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * All fields have defaults, so a no-argument instance is possible; is_buy starts true, and
 * course_detail alone can be reassigned later.
 */
@Parcelize
data class ClassItemNewData(
    val id: Int = 0,
    val course_id: String = "",
    val course_name: String = "",
    val course_cover: String = "",
    var course_detail: List<String> = listOf(),
    val course_type: String = "", //课程类型
    val course_tag: String = "",
    val original_amount: Int = 0,
    val amount: Int = 0,
    val watch_times: String = "",
    val class_cover: String = "",
    val course_square_cover: String = "",
    val class_url: String = "",
    val class_duration: Long = 0,
    val company_wx: String = "",
    val company_wxs: CompanyWxData = CompanyWxData(),
    val is_buy: Boolean = true,
    val only_buy_button: Boolean = false,
    val error: String = ""
) : Parcelable
