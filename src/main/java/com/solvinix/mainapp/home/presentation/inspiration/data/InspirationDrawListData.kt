package com.solvinix.mainapp.home.presentation.inspiration.data

import android.os.Parcelable

import com.app.base.data.api.NewPagingBase

import kotlinx.android.parcel.Parcelize

//灵感类表数据
@Parcelize
data class InspirationDrawListData(
    val items:List<InspirationDrawItemData> = emptyList(),
    val error: String = ""
):NewPagingBase(), Parcelable
