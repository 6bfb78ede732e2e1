package com.solvinix.mainapp.aivideo.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

//普通模式视频生成数据 图生 文生
@Parcelize
data class AIVideoParamsCreateModeData (
    var image_to_video: AIVideoParamsCreateModeImgToVideoData = AIVideoParamsCreateModeImgToVideoData(),
    val text_to_video: AIVideoParamsCreateModeTextToVideoData = AIVideoParamsCreateModeTextToVideoData()
):Parcelable
