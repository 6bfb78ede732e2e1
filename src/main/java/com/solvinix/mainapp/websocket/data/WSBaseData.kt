package com.solvinix.mainapp.websocket.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @Description:    WebSocket基础数据类
 */
@Parcelize
data class WSBaseData(
    val head: HeadData = HeadData(),
    val body: String = ""
) : Parcelable
