/*
 * Parcelable list of CheckVipCodeData items, empty by default, extending NewPagingBase.
 */
package com.solvinix.mainapp.data.model

import android.os.Parcelable
import com.app.base.data.api.NewPagingBase
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CheckVipCodeListData(
    val items: List<CheckVipCodeData> = emptyList()
) : NewPagingBase(), Parcelable
