package com.solvinix.mainapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * Distribution state of the user (account/get_talent): level, and the incomes of a talent.
 */
data class RetailInfo(
    @SerializedName("is_talent") val isTalent: Boolean = false,
    @SerializedName("sale_level") val saleLevel: Int = 0,
    @SerializedName("today_income") val todayIncome: String = "",
    @SerializedName("total_income") val totalIncome: String = ""
)
