package com.solvinix.mainapp.aichat.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Assistant名字，头像
 */
@Parcelize
class AssistantData(
    val title: String = "",
    val thumbUrl: String = "",
    val assistant:String = ""
):Parcelable
