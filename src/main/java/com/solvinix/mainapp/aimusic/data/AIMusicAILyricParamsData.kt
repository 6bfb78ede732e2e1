package com.solvinix.mainapp.aimusic.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Name: AIMusicAILyricParamsData
 * Description: AI 生成歌词参数
 */
@Parcelize
data class AIMusicAILyricParamsData(var model_id: Int = 0, var prompt: String = "") : Parcelable
