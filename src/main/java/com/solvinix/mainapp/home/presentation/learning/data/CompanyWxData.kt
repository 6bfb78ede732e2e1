/*
 * Groups three CompanyWxItemData entries into one Parcelable value held by ClassItemNewData.
 */
package com.solvinix.mainapp.home.presentation.learning.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Each slot defaults to a fresh item, never null.
 */
@Parcelize
data class CompanyWxData(
    val default: CompanyWxItemData = CompanyWxItemData(),
    val coupon: CompanyWxItemData = CompanyWxItemData(),
    val swiper: CompanyWxItemData = CompanyWxItemData(),
) : Parcelable
