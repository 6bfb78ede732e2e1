package com.solvinix.mainapp.aipimg.data

import android.os.Parcelable

import com.app.base.data.api.PagingBase

import kotlinx.android.parcel.Parcelize

/**
 * AI绘图的入口的响应数据
 */
@Parcelize
class AIPImgHomeData(
    val items: List<AIPImgHomeItemData> = listOf()
) : PagingBase(), Parcelable
