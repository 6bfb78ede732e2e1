package com.solvinix.mainapp.aivideo.data

import android.os.Parcelable
import com.app.base.data.api.NewPagingBase
import kotlinx.android.parcel.Parcelize

//文生视频 图生视频 普通模式列表
@Parcelize
data class AIVideoNorListData(
    val items: List<AIVideoNorItemData> = emptyList(),
    val error: String = ""
):NewPagingBase(),Parcelable
